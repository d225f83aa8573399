package app.mvp.presenters;

import app.ui.base.BaseView;

/** The account menu screen as AccountPresenter and its observers call it. */
public interface AccountMenuView extends BaseView {
    void showError(String msg);
    void showReferralMenu(String menuDesc);
    void onEmailVerified(String msg);
    void onEmailVerificationFailed(String msg);
    void onLogoutSuccess(String msg);
    void showProfilePicture(String url);
    void onTradeFeesUpdated();
}
