/*
 * Handles a logout response on behalf of an AccountPresenter, using the presenter's view, context
 * and handleApiError. Both callbacks return early when no view is attached; otherwise they hide
 * progress first. Errors are logged and then shown as a string-resource message. Successful
 * responses are routed by their returncode.
 */
package app.mvp.presenters;

import logging.ErrorReporter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;

public final class LogoutObserver extends DisposableSingleObserver {

    public final AccountPresenter presenter;
    public LogoutObserver(AccountPresenter accountPresenter) {
        presenter = accountPresenter;
    }

    @Override
    public final void onError(Throwable e) {
        ErrorReporter.ErrorLogger.logError("Logout API Call", "logout", e);
        final AccountPresenter accountPresenter = presenter;
        if (!accountPresenter.isViewAttached()) {
            return;
        }

        ((AccountMenuView) accountPresenter.view).hideProgress();
        ((AccountMenuView) accountPresenter.view).showError(accountPresenter.context.getString(2131953318));
    }

    @Override
    public final void onSuccess(Object obj) {
        final ApiResponse response = (ApiResponse) obj;
        final AccountPresenter accountPresenter = presenter;
        if (!accountPresenter.isViewAttached()) {
            return;
        }

        ((AccountMenuView) accountPresenter.view).hideProgress();

        try {
            // A true result from handleApiError ends handling here, and nothing more is shown.
            if (accountPresenter.handleApiError(response))
                return;

            // InvalidAccount and any unknown code both show err as a message. Only a returncode
            // equal to Success.getValue() calls onLogoutSuccess, with that same err text.
            if (response.returncode == ApiResultCode.InvalidAccount.getValue()) {

                if (accountPresenter.isViewAttached()) {
                    ((AccountMenuView) accountPresenter.view).showMessage(response.err);
                }

            } else if (response.returncode == ApiResultCode.Success.getValue()) {
                if (accountPresenter.isViewAttached()) {
                    ((AccountMenuView) accountPresenter.view).onLogoutSuccess(response.err);
                }


            } else if (accountPresenter.isViewAttached()) {
                ((AccountMenuView) accountPresenter.view).showMessage(response.err);
            }
        } catch (Exception e) {
            // Exceptions from handleApiError or the view calls are logged under a different tag
            // than onError and are not shown to the user.
            ErrorReporter.ErrorLogger.logException(e, "Logout API Call", "GET_ACCOUNT");
        }
    }
}
