/*
 * Turns the result of a cancel-order request into view updates and analytics events for a
 * MyOrderPresenter. Every success response first stops the view's refresh indicator when a view is
 * attached. A success status then hides the order loading state and shows the server's message.
 * Any other status records a failure event with the code and reason, then shows the message.
 * Transport errors stop the indicator and are logged, with no message shown.
 */
package ralrevik.application.ui.exchange.presenters;

import androidx.annotation.NonNull;

import java.util.HashMap;

import logging.ErrorReporter;
import app.exchange.view.MyOrdersView;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.managers.AnalyticsManager;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * Holds the presenter so it can reach its view and attachment state after the request finishes.
 */
public final class CancelMyOrderCallback extends DisposableSingleObserver {
    public final MyOrderPresenter presenter;

    public CancelMyOrderCallback(final MyOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        final MyOrderPresenter presenter = this.presenter;

        // Each view call is guarded because the response can arrive after the screen has been
        // detached.
        if (presenter.isViewAttached()) {
            ((MyOrdersView) presenter.view).setRefreshing(false);
        }
        // Logging happens whether or not a view is attached, tagged with the presenter and
        // operation names.
        ErrorReporter.logError("MyOrderPresenter", "exchangeCancelMyOrder", e);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        // The observer is raw, so a value of another type would throw ClassCastException here.
        final NewApiServerResponse response = (NewApiServerResponse) o;
        final MyOrderPresenter presenter = this.presenter;

        if (presenter.isViewAttached()) {
            ((MyOrdersView) presenter.view).setRefreshing(false);
        }

        // Only the exact success code counts as cancelled; every other status goes to the failure
        // branch.
        if (response.statusCode == ResponseCode.Success.getValue()) {
            if (presenter.isViewAttached()) {
                ((MyOrdersView) presenter.view).hideLoadingOrders();
                ((MyOrdersView) presenter.view).showMessage(response.statusDescription);
            }

            // The success event is sent even when no view is attached, and it carries no
            // properties.
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                    "trade-my-order-cancel-api-success"));

        } else {
            int statusCode = response.statusCode;
            String statusDes = response.statusDescription;

            HashMap<String, Object> analyticsMap = new HashMap<>();
            // The code is stored as text, so status 400 becomes "400"; the reason may be null,
            // which HashMap accepts.
            analyticsMap.put("code", String.valueOf(statusCode));
            analyticsMap.put("reason", statusDes);
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                    "trade-my-order-cancel-api-fail", analyticsMap));

            // The server's description is shown in both branches, so the user sees its text
            // whether the cancel worked or not.
            if (presenter.isViewAttached()) {
                ((MyOrdersView) presenter.view).showMessage(response.statusDescription);
            }
        }
    }
}
