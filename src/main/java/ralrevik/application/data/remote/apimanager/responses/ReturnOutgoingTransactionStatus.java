/*
 * Returns the current outgoing-transaction restriction flag together with the two verification
 * identifiers of the request, each exposed by a getter and setter.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnOutgoingTransactionStatus extends ApiResponse {

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    private boolean currentRestrictOutgoingTransactionStatus;
    /**
     * Both identifiers are null when the response omits them, so check them before reusing either
     * in a follow-up call.
     */
    private String verificationIntId;
    private String verificationRequestId;


    public String getVerificationIntId() {
        return this.verificationIntId;
    }

    public String getVerificationRequestId() {
        return this.verificationRequestId;
    }

    public boolean isCurrentRestrictOutgoingTransactionStatus() {
        return this.currentRestrictOutgoingTransactionStatus;
    }

    public void setCurrentRestrictOutgoingTransactionStatus(boolean currentRestrictOutgoingTransactionStatus) {
        this.currentRestrictOutgoingTransactionStatus = currentRestrictOutgoingTransactionStatus;
    }

    public void setVerificationIntId(String verificationIntId) {
        this.verificationIntId = verificationIntId;
    }

    public void setVerificationRequestId(String verificationRequestId) {
        this.verificationRequestId = verificationRequestId;
    }
}
