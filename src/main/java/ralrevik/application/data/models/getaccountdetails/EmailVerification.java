/*
 * Holds an email address, a pending one and a verification flag. Each has an unchecked getter and
 * setter. The strings are null and the flag is false until set.
 */
package ralrevik.application.data.models.getaccountdetails;

public class EmailVerification {

    private String emailAddress;
    /**
     * Kept apart from emailAddress, so setting one leaves the other unchanged.
     */
    private String pendingEmailAddress;
    private boolean emailVerificationStatus;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPendingEmailAddress() {
        return pendingEmailAddress;
    }

    public boolean isEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailVerificationStatus(boolean emailVerificationStatus) {
        this.emailVerificationStatus = emailVerificationStatus;
    }

    public void setPendingEmailAddress(String pendingEmailAddress) {
        this.pendingEmailAddress = pendingEmailAddress;
    }
}
