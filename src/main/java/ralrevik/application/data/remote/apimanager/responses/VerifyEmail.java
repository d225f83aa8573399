/*
 * Returns the email being verified with its verification completion token, request id and status,
 * each through a getter and setter.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class VerifyEmail extends ApiResponse {

    /**
     * All four values are strings as sent. The status is not mapped to any enum here, so callers
     * compare raw text.
     */
    private String Email;
    private String VerificationCompleteToken;
    private String VerificationRequestId;
    private String VerificationStatus;

    public String getEmail() {
        return this.Email;
    }

    /**
     * Null until a response carries a token.
     */
    public String getVerificationCompleteToken() {
        return this.VerificationCompleteToken;
    }

    public String getVerificationRequestId() {
        return this.VerificationRequestId;
    }

    public String getVerificationStatus() {
        return this.VerificationStatus;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setVerificationCompleteToken(String verificationCompleteToken) {
        this.VerificationCompleteToken = verificationCompleteToken;
    }

    public void setVerificationRequestId(String verificationRequestId) {
        this.VerificationRequestId = verificationRequestId;
    }

    public void setVerificationStatus(String verificationStatus) {
        this.VerificationStatus = verificationStatus;
    }
}
