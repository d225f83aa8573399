/*
 * Handles a pin verification response and turns its return code into AccountView updates plus one
 * analytics event. Both paths first hide progress when the view is attached. On success, the
 * presenter's handleApiError gets the first look and can end handling early. Otherwise Success
 * resets the attempt count and, if contacts are present and the view is attached, shows the result
 * and sends a click event tagged with the selected coin. InvalidPin shows the current attempt
 * count, and any other code shows the server's err text.
 */
package app.mvp;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import java.util.HashMap;

import app.crypto.AppUtils;
import app.dispatch.LogMessageBuilder;
import app.mvp.views.AccountView;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.exchange.VerifyPinByRequestType;

/**
 * A callback that handles verify pin api response for the given request.
 */
public final class PinVerifyCallback extends DisposableSingleObserver {

    public final BasePresenter presenter;

    public PinVerifyCallback(BasePresenter presenter) {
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
        VerifyPinByRequestType response = (VerifyPinByRequestType) o;

        BasePresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            ((AccountView) presenter.view).hideProgress();
        }

        // When the presenter reports that it has handled the response as an error, none of the
        // branches below run.
        if (presenter.handleApiError(response)) return;

        if (response.returncode == ApiResultCode.Success.getValue()) {
            AppUtils.resetPasswordAttemptCount();
            // A Success reply with null contacts still resets the counter but shows nothing and
            // sends no event.
            if (response.getContacts() != null) {
                if (presenter.isViewAttached()) {
                    ((AccountView) presenter.view).showVerifyPinResult(response);
                    String selectedCoinSymbol = CoinManager.getInstance().getSelectedCoinSymbol();
                    // Builds the event payload with a single "coin" entry holding the symbol
                    // CoinManager reports as selected.
                    HashMap clickMap = LogMessageBuilder.hashMapOf("coin", selectedCoinSymbol);
                    RalreVikEvent clickEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                            "wallet-whitelist-verify-account-pin-api-success", clickMap);
                    // The event is sent only while the view is attached, so a detached screen
                    // records no success event.
                    AnalyticsManager.sendEvent(clickEvent);
                }
            }
        } else if (response.returncode == ApiResultCode.InvalidPin.getValue()) {
            if (presenter.isViewAttached()) {
                ((AccountView) presenter.view).showReturnCode(AppUtils.getPasswordAttemptCount());
            }
        } else if (response.returncode != ApiResultCode.Success.getValue()) {
            // Any code other than Success or InvalidPin shows the server's err text.
            if (presenter.isViewAttached()) ((AccountView) presenter.view).showMessage(response.err);
        }
    }
}
