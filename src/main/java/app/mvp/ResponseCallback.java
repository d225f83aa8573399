/*
 * Handles a generic ApiResponse for the presenter's AccountView. Unlike the sibling callbacks, it
 * checks attachment once at the start of onSuccess. A detached view means the only effect is
 * resetting the password attempt count on Success. An attached view gets progress hidden and then
 * one callback chosen by an ordered chain of return-code comparisons. Unmatched codes fall through
 * to onError with the server's err text.
 */
package app.mvp;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import session.StringUtils;
import app.crypto.AppUtils;
import app.mvp.views.AccountView;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;

/**
 * A callback that provide an api response result to its presenter
 * and handle it according to the result.
 */
public final class ResponseCallback extends DisposableSingleObserver {

    public final BasePresenter presenter;

    public ResponseCallback(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
        BasePresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            ((AccountView) presenter.view).hideProgress();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast needs an ApiResponse or a subtype; anything else throws ClassCastException.
        ApiResponse response = (ApiResponse) o;
        BasePresenter presenter = this.presenter;
        // The early return keeps every view call below behind a single attachment check.
        if (!presenter.isViewAttached()) {
            if (response.returncode == ApiResultCode.Success.getValue()) {
                // The counter is still reset while detached, so a successful result is not lost to
                // the attempt count.
                AppUtils.resetPasswordAttemptCount();
            }
            return;
        }
        ((AccountView) presenter.view).hideProgress();

        // Order decides the outcome: the first matching code wins, and isUnauthorized only sees
        // codes that none of the earlier checks matched.
        if (response.returncode == ApiResultCode.SubmissionScreen.getValue()) {
            ((AccountView) presenter.view).onNoNetwork();
        } else if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue()
                || response.returncode == ApiResultCode.ConnectionTimeout.getValue()
                || response.returncode == ApiResultCode.OtherException.getValue()) {
            ((AccountView) presenter.view).onError(response.err);
        } else if (response.returncode == ApiResultCode.Success.getValue()) {
            // On success the server's err text is passed to showErrorMessage.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).showErrorMessage(response.err);
        } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
            ((AccountView) presenter.view).onInvalidPhoneHash();
        } else if (response.returncode == ApiResultCode.InvalidPin.getValue()) {
            ((AccountView) presenter.view).showReturnCode(AppUtils.getPasswordAttemptCount());
        } else if (StringUtils.isUnauthorized(response.returncode)) {
            ((AccountView) presenter.view).onUnauthorized();
        } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
            ((AccountView) presenter.view).onAccountBlocked(response.blockReason);
        } else {
            ((AccountView) presenter.view).onError(response.err);
        }
    }
}
