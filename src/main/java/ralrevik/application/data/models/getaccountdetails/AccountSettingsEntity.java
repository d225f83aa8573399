/*
 * Holds two account settings: a token string and a flag for restricting outgoing transactions.
 * Each has a plain setter and getter with no checks. The flag defaults to false and the token to
 * null until set.
 */
package ralrevik.application.data.models.getaccountdetails;

public class AccountSettingsEntity {

    private String firebaseAuthenticationTokenVersion3;
    private boolean restrictOutgoingTransasction;

    public void setFirebaseAuthenticationTokenVersion3(String firebaseAuthenticationTokenVersion3) {
        this.firebaseAuthenticationTokenVersion3 = firebaseAuthenticationTokenVersion3;
    }

    public void setRestrictOutgoingTransasction(boolean restrictOutgoingTransasction) {
        this.restrictOutgoingTransasction = restrictOutgoingTransasction;
    }

    public String getFirebaseAuthenticationTokenVersion3() {
        return firebaseAuthenticationTokenVersion3;
    }

    public boolean isRestrictOutgoingTransasction() {
        return restrictOutgoingTransasction;
    }
}
