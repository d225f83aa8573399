/*
 * Presents the user's orders for the selected trade pair and refreshes the balances of that pair's
 * two currencies. loadMyOrders checks for a session, a running request, a selected pair and a
 * network connection. It then runs a paged order query on an IO thread, delays the result and
 * hands it to TradeMyOrdersCallback on the main thread. The requestInProgress flag it sets is
 * cleared either by its early exits or by that callback. fetchBalances stores non-empty balance
 * results in BalanceManager, posts a balance update on EventBus and tells the view to show the
 * order loading state. Each subscription is added to the presenter's disposables.
 */
package ralrevik.application.ui.exchange.presenters;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Scheduler;
import androidx.fragment.app.FragmentActivity;

import apicalls.SingletonHolder;
import apicalls.SwitchedApiCall;
import apicalls.AccountVerificationTask;

import app.ui.base.BasePresenter;

import com.google.common.collect.EvictingQueue;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import navigation.Navigator;

import org.jetbrains.annotations.NotNull;

import app.exchange.view.MyOrdersView;
import state.AppState;
import ralrevik.application.data.managers.BalanceManager;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.utils.Utils;
import ralrevik.application.utils.NetworkUtils;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public final class MyOrderPresenter<V extends MyOrdersView> extends BasePresenter<V> {

    /**
     * Used in fetchBalances to hand an invalid session to Navigator.
     */
    public final FragmentActivity activity;
    /**
     * Boxed flag that loadMyOrders treats as false when null; TradeMyOrdersCallback writes it back
     * to false when a load ends.
     */
    public Boolean requestInProgress = false;
    public boolean pending;
    /**
     * Guava EvictingQueue holds at most five elements and drops the oldest when a sixth is added.
     */
    public final EvictingQueue recentRequests = EvictingQueue.create(5);

    public MyOrderPresenter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the orders of the current trade pair.
     *
     * @param page   page to load; page 1 shows the refresh indicator
     * @param status order status filter
     */
    public void loadMyOrders(int page, final String status) {
        // Without session credentials the call returns silently, leaving the flag and the view
        // untouched.
        if(!Utils.hasSessionCredentials()) {
            return;
        }
        // Only one order load runs at a time; a call made while one is running is dropped, not
        // queued.
        if (requestInProgress != null && requestInProgress) {
            return;
        }
        requestInProgress = true;

        if(isViewAttached()) {
            // Only the first page shows the refresh indicator, so page 2 loaded on scroll does
            // not.
            if (page == 1)
                ((MyOrdersView) view).setRefreshing(true);
        }

        // Each early exit below resets requestInProgress; without that, every later load would be
        // refused at the check above.
        if (TradeManager.getInstance().getCurrentTradePair() == null) {
            if (isViewAttached()) {
                ((MyOrdersView) view).setRefreshing(false);
                ((MyOrdersView) view).showMessage("Please select trade pair");
            }
            requestInProgress = false;
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            if (isViewAttached()) {
                ((MyOrdersView) view).setRefreshing(false);
                // The empty state is recorded only when a view is attached to show the offline
                // message.
                AppState.emptyState = true;
                ((MyOrdersView) view).showMessage("No Internet Connection");
            }
            requestInProgress = false;
            return;
        }

        String tradePair = TradeManager.getInstance().getCurrentTradePair().getTradePairName();
        SingletonHolder.getInstance();
        // Page size is 20
        AccountVerificationTask call = new AccountVerificationTask(tradePair, 0, status, String.valueOf(page), String.valueOf(20));
        // fromCallable runs the query on the IO scheduler when the Single is subscribed.
        Single source = Single.fromCallable(call).subscribeOn(Schedulers.io());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The delay value was lost in decompiling; 500 ms is assumed.
        Single single = source.delay(500L, unit, scheduler).observeOn(AndroidSchedulers.mainThread());

        TradeMyOrdersCallback tradeMyOrdersCallback = new TradeMyOrdersCallback(this);
        single.subscribe(tradeMyOrdersCallback);
        // Adding the callback to disposables lets it be disposed along with the presenter's other
        // subscriptions.
        this.disposables.add(tradeMyOrdersCallback);

    }

    /**
     * Fetches the balances of both currencies of the current trade pair.
     */
    public void fetchBalances() {
        // A trade pair must be selected before this is called; the hyphen becomes a comma, so
        // "BTC-INR" is sent as "BTC,INR".
        String tradePairName = TradeManager.getInstance().getCurrentTradePair().getTradePairName().
                replace("-", ",");
        SingletonHolder.getInstance();
        SwitchedApiCall call = new SwitchedApiCall(tradePairName, 2);
        Single objectSingle = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        DisposableSingleObserver singleObserver = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                // On a failed request the progress indicator is hidden and nothing else is shown.
                if(isViewAttached())
                    ((MyOrdersView) view).hideProgress();
            }

            @Override
            public void onSuccess(@NotNull Object o) {

                NewApiServerResponse response = (NewApiServerResponse) o;

                if(isViewAttached())
                ((MyOrdersView) view).hideProgress();

                if (isViewAttached()) {

                    if (response.statusCode == ResponseCode.Success.getValue()) {

                        // A null or empty list leaves the stored balances unchanged, but the
                        // update event below is still posted.
                        if (response.data != null && ((List) response.data).size() > 0) {
                            BalanceManager.getInstance().updateBalances((List) response.data);

                        }
                        // The event has no payload, so subscribers must read the new values from
                        // BalanceManager.
                        EventBus.getDefault().post(new MessageEvent(ApiEventType.BalanceUpdate.getValue(), null));

                        // When the balance fetch succeeds, load the orders
                        if (isViewAttached()) {
                            ((MyOrdersView) view).showLoadingOrders();
                        }

                    } else if (response.statusCode == ApiResultCode.InvalidSession.getValue()) {
                        // An invalid-session code goes to Navigator with the activity instead of
                        // showing a message.
                        Navigator.handleInvalidSession(activity);
                    } else {
                        ((MyOrdersView) view).showMessage(response.statusDescription);
                    }
                }
            }
        };
        objectSingle.subscribe(singleObserver);
        disposables.add(singleObserver);
    }

}
