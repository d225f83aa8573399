/*
 * Four public strings: the completion token, both verification identifiers and the status, as the
 * response sends them.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnRequestSMSVerification extends ApiResponse {

    public String VerificationCompleteToken;
    public String VerificationIntId;
    public String VerificationRequestId;
    public String VerificationStatus;
}
