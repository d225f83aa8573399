/*
 * Handles the response of a request that cancels a whitelisted address, for the presenter's
 * AccountView. Both paths first hide progress when attached. On success, the presenter's
 * handleApiError can end handling early. Otherwise the return code picks one of three outcomes:
 * Success resets the attempt count and shows the result if contacts are present, InvalidPin shows
 * the attempt count, and anything else shows err.
 */
package app.mvp;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.crypto.AppUtils;
import app.mvp.views.AccountView;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.CancelWhiteListAddress;

/**
 * A callback that provide white list cancel api response result to its presenter.
 */
public final class WhiteListCancelCallback extends DisposableSingleObserver {

    public final BasePresenter presenter;

    public WhiteListCancelCallback(BasePresenter presenter) {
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
        CancelWhiteListAddress response = (CancelWhiteListAddress) o;
        BasePresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            ((AccountView) presenter.view).hideProgress();
        }

        // A true result from handleApiError means the presenter has handled the response, so
        // nothing below runs.
        if (presenter.handleApiError(response)) return;

        // Success resets the attempt count even when contacts are null or the view has gone.
        if (response.returncode == ApiResultCode.Success.getValue()) {
            AppUtils.resetPasswordAttemptCount();
            // A null contacts value means no result is shown, although the counter was already
            // reset.
            if (response.getContacts() != null) {
                if (presenter.isViewAttached()) {
                    ((AccountView) presenter.view).showCancelWhiteListResult(response);
                }
            }
        } else if (response.returncode == ApiResultCode.InvalidPin.getValue()) {
            if (presenter.isViewAttached()) {
                ((AccountView) presenter.view).showReturnCode(AppUtils.getPasswordAttemptCount());
            }
        } else if (presenter.isViewAttached()) {
            ((AccountView) presenter.view).showMessage(response.err);
        }
    }
}
