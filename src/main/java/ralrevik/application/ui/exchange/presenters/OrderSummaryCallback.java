/*
 * Handles the result of an order settlement summary request for a MyOrderPresenter. Each outcome
 * hides the view's progress indicator when a view is attached. On success the response data is
 * given to the view as a settlement. Any other status records a failure analytics event and shows
 * the server's message. Errors only hide progress, with no logging or message.
 */
package ralrevik.application.ui.exchange.presenters;

import java.util.HashMap;

import app.exchange.view.MyOrdersView;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnOrderSettlement;
import ralrevik.application.data.managers.AnalyticsManager;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public final class OrderSummaryCallback extends DisposableSingleObserver {
    public final MyOrderPresenter presenter;

    public OrderSummaryCallback(final MyOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        final MyOrderPresenter presenter = this.presenter;

        if (presenter.isViewAttached()) {
            ((MyOrdersView) presenter.view).hideProgress();
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // The cast is unchecked; a null value passes the cast and is skipped at the null check
        // below.
        final NewApiServerResponse response = (NewApiServerResponse) o;
        final MyOrderPresenter presenter = this.presenter;

        if (presenter.isViewAttached()) {
            ((MyOrdersView) presenter.view).hideProgress();
        }

        // A null response is ignored after progress is hidden, so the view gets no message.
        if (response != null) {
            // The failure event is sent only while a view is attached, unlike the cancel callback,
            // which records it regardless.
            if (presenter.isViewAttached()) {
                // On success, data is cast to ReturnOrderSettlement, so a success response
                // carrying other data would throw ClassCastException.
                if (response.statusCode == ResponseCode.Success.getValue()) {

                    ((MyOrdersView) presenter.view).showSettlement((ReturnOrderSettlement) response.data);
                } else {
                    int statusCode = response.statusCode;
                    String statusDes = response.statusDescription;

                    HashMap<String, Object> analyticsMap = new HashMap<>();
                    // The status code is stored as text, so 404 becomes "404".
                    analyticsMap.put("code", String.valueOf(statusCode));
                    analyticsMap.put("reason", statusDes);
                    AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                            "trade-my-order-summary-api-fail", analyticsMap));

                    ((MyOrdersView) presenter.view).showMessage(response.statusDescription);
                }
            }
        }
    }
}
