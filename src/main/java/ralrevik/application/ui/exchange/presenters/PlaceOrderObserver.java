/*
 * Handles the server's reply to a placed order for TradePresenter, which creates it with the
 * order's client id. After hiding progress, it sorts the status code into one of these outcomes:
 * account blocked, invalid phone hash, expired session, one of three transport failures, success,
 * or any other failure. Invalid phone hash and the transport failures clear the form. Every
 * remaining code falls through to an analytics event and a tracker record tagged with the client
 * order id, followed by a message to the view. Stream errors only hide progress.
 */
package ralrevik.application.ui.exchange.presenters;

import java.util.HashMap;

import session.StringUtils;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.prefs.PreferenceStore;
import reporting.OrderFailureTracker;
import tracking.OrderSuccessTracker;
import app.exchange.view.TradeActionView;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

/**
 * Observes the place order response
 */
public final class PlaceOrderObserver extends DisposableSingleObserver {

    public final TradePresenter presenter;

    /**
     * Passed to the success or failure tracker together with the response.
     */
    public final String clientOrderId;

    public PlaceOrderObserver(final TradePresenter presenter, final String clientOrderId) {
        super();
        this.presenter = presenter;
        this.clientOrderId = clientOrderId;
    }

    @Override
    public final void onError(final Throwable e) {
        // An error leaves the form and its messages untouched and only hides progress.
        if (this.presenter.isViewAttached()) {
            ((TradeActionView) this.presenter.view).hideProgress();
        }
    }

    @Override
    public final void onSuccess(final Object response) {
        final NewApiServerResponse result = (NewApiServerResponse) response;
        if (this.presenter.isViewAttached()) {
            ((TradeActionView) this.presenter.view).hideProgress();
        }

        // A blocked account is reported and nothing else runs: there is no form reset and no
        // analytics event.
        if (result.statusCode == ApiResultCode.AccountBlocked.getValue()) {
            ((TradeActionView) this.presenter.view).onAccountBlocked(result.statusDescription);
        } else {
            // Every handled failure except an expired session resets the form
            boolean resetForm = true;
            // The three codes tested here skip to the else branch. There the server description is
            // shown, and because resetForm stays true the form is then cleared.
            if (result.statusCode != ApiResultCode.ApiUrlNotfound.getValue() &&
                    result.statusCode != ApiResultCode.ConnectionTimeout.getValue() &&
                    result.statusCode != ApiResultCode.OtherException.getValue()) {
                // An invalid phone hash clears the stored hash. resetForm is still true, so the
                // form is cleared as well.
                if (result.statusCode == ApiResultCode.InvalidPhoneHash.getValue()) {
                    StringUtils.clearPhoneHash();
                    if (this.presenter.isViewAttached()) {
                        ((TradeActionView) this.presenter.view).onInvalidPhoneHash();
                    }
                } else {
                    // An expired session, as judged by isSessionExpired, clears the stored
                    // session. With resetForm false it then reaches the failure branch below, so
                    // it is also recorded as a failed order unless its code is the success code.
                    if (StringUtils.isSessionExpired(result.statusCode)) {
                        StringUtils.clearSession();
                        if (this.presenter.isViewAttached()) {
                            ((TradeActionView) this.presenter.view).onUnauthorized();
                        }
                        resetForm = false;
                    } else if (result.statusCode == ApiResultCode.AccountBlocked.getValue()) {
                        PreferenceStore.putBoolean("IsAccountBlock", true);
                        if (this.presenter.isViewAttached()) {
                            ((TradeActionView) this.presenter.view).onAccountBlocked(result.statusDescription);
                        }
                    } else {
                        // All other codes, including success, skip the reset and are sorted by the
                        // checks below.
                        resetForm = false;
                    }
                }
            } else {
                if (this.presenter.isViewAttached()) {
                    ((TradeActionView) this.presenter.view).showMessage(result.statusDescription);
                }
            }

            // At this point resetForm is true only for an invalid phone hash or one of the three
            // transport codes.
            if (resetForm) {
                ((TradeActionView) this.presenter.view).clearForm();
            } else if (result.statusCode == ResponseCode.Success.getValue()) {
                // On success, while a view is attached, it sends the success event, publishes a
                // success tracker under buy_sell_orders, shows the server message, and tells the
                // view that the order was placed.
                if (this.presenter.isViewAttached()) {
                    AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                            "trade-order-success"));
                    AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                            "trade-order-success"));
                    this.presenter.eventLogger.publish("buy_sell_orders",
                            new OrderSuccessTracker(this.presenter, result, this.clientOrderId));
                    ((TradeActionView) this.presenter.view).showMessage(result.statusDescription);
                    ((TradeActionView) this.presenter.view).onOrderPlaced();
                }
            } else if (this.presenter.isViewAttached()) {
                // Failure events carry the status code as text and the server's description. For
                // example, a status code of 7 is sent as "7".
                final HashMap<String, Object> properties = new HashMap<>();
                properties.put("code", String.valueOf(result.statusCode));
                properties.put("reason", result.statusDescription);
                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                        "trade-order-fail", properties));
                // The failure tracker is published under the same key as the success tracker.
                this.presenter.eventLogger.publish("buy_sell_orders",
                        new OrderFailureTracker(this.presenter, result, this.clientOrderId));
                ((TradeActionView) this.presenter.view).showMessage(result.statusDescription);
            }
        }
    }
}
