/*
 * Handles the result of one asynchronous request whose success value must be a DSARRightList, and
 * reports it to the presenter's AccountView. Both paths first hide the progress indicator when the
 * view is attached. On success, an ordered chain of return-code comparisons then picks exactly one
 * view callback, and any unmatched code falls through to onError with the server's err text. The
 * Success and RequestAlreadyPending branches also reset the password attempt count kept by
 * AppUtils.
 */
package app.mvp;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import session.StringUtils;
import app.crypto.AppUtils;
import app.mvp.views.AccountView;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.DSARRightList;

public final class DsarCallback extends DisposableSingleObserver {

    /**
     * Presenter whose view receives every outcome of this request.
     */
    public final BasePresenter presenter;

    public DsarCallback(BasePresenter presenter) {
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
        // The cast needs a DSARRightList; any other emitted type throws ClassCastException here,
        // before progress is hidden.
        ApiResponse response = (DSARRightList) o;
        BasePresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            ((AccountView) presenter.view).hideProgress();
        }

        // Branches are tested top to bottom, so a code that matches an earlier branch never
        // reaches the isUnauthorized check or the later ones.
        if (response.returncode == ApiResultCode.SubmissionScreen.getValue()) {
            ((AccountView) presenter.view).onNoNetwork();
        } else if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue()
                || response.returncode == ApiResultCode.ConnectionTimeout.getValue()
                || response.returncode == ApiResultCode.OtherException.getValue()) {
            ((AccountView) presenter.view).onError(response.err);
        } else if (response.returncode == ApiResultCode.Success.getValue()) {
            // Resetting on success means a later InvalidPin reply shows the count read from
            // AppUtils after this reset.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).showInfoMessage(response.err);
        } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
            ((AccountView) presenter.view).onInvalidPhoneHash();
        } else if (response.returncode == ApiResultCode.InvalidPin.getValue()) {
            ((AccountView) presenter.view).showReturnCode(AppUtils.getPasswordAttemptCount());
        } else if (StringUtils.isUnauthorized(response.returncode)) {
            ((AccountView) presenter.view).onUnauthorized();
        } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
            ((AccountView) presenter.view).onAccountBlocked(response.blockReason);
        } else if (response.returncode == ApiResultCode.RequestAlreadyPending.getValue()) {
            // A pending request also clears the attempt count, then reports the server text as an
            // error.
            AppUtils.resetPasswordAttemptCount();
            ((AccountView) presenter.view).onError(response.err);
        } else {
            ((AccountView) presenter.view).onError(response.err);
        }
    }
}
