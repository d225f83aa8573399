/*
 * Callbacks a presenter uses to drive its screen: progress, messages, account and network errors,
 * results of country, feature, location and KYC requests, and back presses.
 */
package app.ui.base;

public interface BaseView {

    void onUnauthorized();
    void onKycVerified();
    void hideProgress();
    void showProgress();
    void showMessage(String msg);
    void onLocationError();
    void onAccountBlocked(String msg);
    void onNoNetwork();
    void onInvalidPhoneHash();
    void onTalleVikError(String msg);
    void onRegistrationAllowed();
    void onRegistrationNotAllowed();
    void onFeaturesLoaded();
    void onCountryIdReceived(String id);

    public boolean onBackPressed2();

}
