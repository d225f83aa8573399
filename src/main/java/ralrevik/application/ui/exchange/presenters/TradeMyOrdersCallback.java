/*
 * Receives the result of the paged order query started by MyOrderPresenter.loadMyOrders. It stops
 * the progress and refresh indicators and sets the shared AppState.emptyState flag to show whether
 * orders exist. It passes the response to the view on success or when no records are found;
 * otherwise it sends a failure analytics event and shows the server's message. On a completed
 * request, both the success and error paths reset the presenter's requestInProgress so the next
 * load can start.
 */
package ralrevik.application.ui.exchange.presenters;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import logging.ErrorReporter;
import app.exchange.view.MyOrdersView;
import state.AppState;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.managers.AnalyticsManager;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public final class TradeMyOrdersCallback extends DisposableSingleObserver {
    public final MyOrderPresenter presenter;

    public TradeMyOrdersCallback(final MyOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        final MyOrderPresenter presenter = this.presenter;

        if (presenter.isViewAttached()) {
            ((MyOrdersView) presenter.view).setRefreshing(false);
            ((MyOrdersView) presenter.view).hideProgress();
        }
        // The reset runs even with no view attached; otherwise loadMyOrders would refuse every
        // later call.
        presenter.requestInProgress = false;
        ErrorReporter.logError("MyOrderPresenter", "exchangeTradeMyOrder", e);
    }

    @Override
    public void onSuccess(@NotNull final Object o) {
        final NewApiServerResponse response = (NewApiServerResponse) o;
        final MyOrderPresenter presenter = this.presenter;

        if (presenter.isViewAttached()) {
            // emptyState is cleared first, and each branch below then sets its final value while a
            // view is attached.
            AppState.emptyState = false;
            ((MyOrdersView) presenter.view).hideProgress();
            ((MyOrdersView) presenter.view).setRefreshing(false);
        }

        // Success and no-records both pass the whole response to showOrders; they differ only in
        // emptyState, false versus true.
        if (response.statusCode == ResponseCode.Success.getValue()) { // Record Found
            if (presenter.isViewAttached()) {
                AppState.emptyState = false;
                ((MyOrdersView) presenter.view).showOrders(response);
            }
        } else if (response.statusCode == ResponseCode.NoRecordsFound.getValue()) { // No Record Found
            if (presenter.isViewAttached()) {
                AppState.emptyState = true;
                ((MyOrdersView) presenter.view).showOrders(response);
            }
        } else {
            int statusCode = response.statusCode;
            String statusDes = response.statusDescription;

            HashMap<String, Object> analyticsMap = new HashMap<>();
            // The code is stored as text, so status 500 becomes "500", with the server description
            // as the reason.
            analyticsMap.put("code", String.valueOf(statusCode));
            analyticsMap.put("reason", statusDes);
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                    "trade-my-orders-api-fail", analyticsMap));

            if (presenter.isViewAttached()) {
                // A failure also sets emptyState, so the screen is treated like one with no
                // orders.
                AppState.emptyState = true;
                ((MyOrdersView) presenter.view).showMessage(response.statusDescription);
            }
        }
        // This runs after every branch, including when no view is attached.
        presenter.requestInProgress = false;
    }
}
