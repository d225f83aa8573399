/*
 * Public fields for the verification token, both identifiers and the status. It also holds the
 * account age as a string and pinSetup as an int that reads 0 when omitted.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnVerifyCode extends ApiResponse {

    public String VerificationCompleteToken;
    public String VerificationIntId;
    public String VerificationRequestId;
    public String VerificationStatus;
    public String accountAge;
    public int pinSetup;
}
