/*
 * Streams trade history for the current pair from one of two back ends and shows each parsed
 * entry. loadHistory first clears earlier subscriptions, then builds a request. For the socket
 * client this is a JSON subscribe message; for any other feed it is a Firebase query on the pair's
 * history path. The stream is subscribed on the io scheduler, delayed on the computation
 * scheduler, and delivered on the main thread. The observer is kept in subscriptions so the next
 * call disposes it, and each message is parsed by the feed and shown while a view is attached.
 */
package ralrevik.application.ui.exchange.presenters;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.firebase.database.Query;
import app.auth2.FirebaseStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.trade.socket.TradeFeed;
import feeds.TradeFeedFactory;
import app.trade.socket.TradeSocketClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.ui.base.BasePresenter;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import app.exchange.view.TradeHistoryView;

import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.TradeHistory;
import ralrevik.application.ui.exchange.models.TradePair;

/**
 * Handles trade history
 *
 * @param <V> View instance for the class to handle trade history
 */
public final class TradeHistoryPresenter<V extends TradeHistoryView> extends BasePresenter<V> {
    public final TradeFeed dataSource;

    /**
     * Holds only the current history observer. Clearing it disposes that observer.
     */
    public final CompositeDisposable subscriptions;

    public TradeHistoryPresenter() {
        this.dataSource = TradeFeedFactory.create();
        this.subscriptions = new CompositeDisposable();
    }

    public final void loadHistory() {
        // Clearing first disposes the previous stream, so repeated calls never leave two streams
        // feeding the view. The clear also runs when no pair is selected, which then leaves no
        // stream at all.
        this.subscriptions.clear();
        if (null == TradeManager.getInstance().getCurrentTradePair()) {
            return;
        }
        final Observable source;
        if (this.dataSource instanceof TradeSocketClient) {
            final TradePair pair = TradeManager.getInstance().getCurrentTradePair();
            final JsonObject data = new JsonObject();
            // For a pair named BTC-INR, the message is {"request":"exchange/BTC-INR"}.
            data.addProperty("request", "exchange/" + pair.getTradePairName());
            source = this.dataSource.subscribe(gson.toJson(data));
        } else {
            // The path is trade/<segment>/history/, with surrounding spaces trimmed from the
            // segment.
            final Query query = FirebaseStore
                    .getInstance()
                    .getSecondaryDatabase()
                    .child("trade/" + TradeManager
                            .getInstance().getCurrentTradePair().getFirebaseUrlSegment().trim() + "/history/");
            // Limit the query to the last 100 history entries
            source = this.dataSource.subscribeFirebase(query.limitToLast(100));
        }

        // subscribeOn moves the subscription to the feed onto the io scheduler.
        final Observable upstream = source.subscribeOn(Schedulers.io());
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        final DisposableObserver observer = new DisposableObserver() {
            @Override
            public final void onNext(final Object message) {
                // Null and blank messages are dropped without touching the view.
                if (null == message) {
                    return;
                }
                if (TextUtils.isEmpty(message.toString())) {
                    return;
                }

                final TradeHistory history =
                        TradeHistoryPresenter.this.dataSource.parseTradeHistory(message);
                // A null parse result is skipped silently.
                if (null != history) {
                    if (TradeHistoryPresenter.this.isViewAttached()) {
                        TradeHistoryPresenter.this.view.showHistory(history);
                    }
                }
            }

            @Override
            public final void onComplete() {

            }

            // An error ends the stream silently; only a new loadHistory call starts another one.
            @Override
            public final void onError(final Throwable e) {
            }
        };
        // Items are delivered on the main thread. The observer is kept in subscriptions so it can
        // be disposed later.
        // The delay value was lost in decompiling; 500 ms is assumed.
        upstream.delay(500L, unit, scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added after subscribe. The next loadHistory call clears and disposes it.
        this.subscriptions.add(observer);
    }
}
