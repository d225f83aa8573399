/*
 * Handles a submission ApiResponse for the presenter's AccountView. Both paths first hide progress
 * when the view is attached. On success, an ordered chain of return-code comparisons picks one
 * view callback. Compared with ResponseCallback, it adds RequestPending and RequestAlreadyPending,
 * which report err as an error, and DeactivateForceFully, which shows err through
 * showVerifyMessage. Success, RequestPending, DeactivateForceFully and RequestAlreadyPending all
 * reset the password attempt count before updating the view. Unmatched codes fall through to
 * onError.
 */
package app.mvp;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import session.StringUtils;
import app.crypto.AppUtils;
import app.mvp.views.AccountView;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;

/**
 * A callback that provide submission info response result to the base presenter
 * and handle it according to the result.
 */
public final class SubmissionCallback extends DisposableSingleObserver {

    public final BasePresenter presenter;

    /**
     * The exchange argument is accepted but not stored, so it has no effect on how responses are
     * handled.
     */
    public SubmissionCallback(BasePresenter presenter, @SuppressWarnings("unused") String exchange) {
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
        ApiResponse response = (ApiResponse) o;
        BasePresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            ((AccountView) presenter.view).hideProgress();
        }

        // Branches are tested top to bottom, and the first equal code decides which single view
        // method runs.
        if (response.returncode == ApiResultCode.SubmissionScreen.getValue()) {
            ((AccountView) presenter.view).onNoNetwork();
        } else if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue()
                || response.returncode == ApiResultCode.ConnectionTimeout.getValue()
                || response.returncode == ApiResultCode.OtherException.getValue()) {
            ((AccountView) presenter.view).onError(response.err);
        } else if (response.returncode == ApiResultCode.Success.getValue()) {
            // Success clears the counter and passes the server's err text to showErrorMessage.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).showErrorMessage(response.err);
        } else if (response.returncode == ApiResultCode.RequestPending.getValue()) {
            // A pending request counts as ending the pin flow, so the counter is cleared before
            // the error is shown.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).onError(response.err);
        } else if (response.returncode == ApiResultCode.DeactivateForceFully.getValue()) {
            // A forced deactivation clears the counter and shows the text through
            // showVerifyMessage, not as an error.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).showVerifyMessage(response.err);
        } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
            ((AccountView) presenter.view).onInvalidPhoneHash();
        } else if (response.returncode == ApiResultCode.InvalidPin.getValue()) {
            ((AccountView) presenter.view).showReturnCode(AppUtils.getPasswordAttemptCount());
        } else if (StringUtils.isUnauthorized(response.returncode)) {
            ((AccountView) presenter.view).onUnauthorized();
        } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
            ((AccountView) presenter.view).onAccountBlocked(response.blockReason);
        } else if (response.returncode == ApiResultCode.RequestAlreadyPending.getValue()) {
            // Handled like RequestPending: the counter is cleared and err is reported through
            // onError.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).onError(response.err);
        } else {
            ((AccountView) presenter.view).onError(response.err);
        }
    }
}
