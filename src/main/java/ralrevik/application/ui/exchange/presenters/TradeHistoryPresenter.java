package ralrevik.application.ui.exchange.presenters;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dbparams.QueryOptions;
import dbquery.DatabaseQuery;
import app.auth2.FirebaseStore;
import disposables.DisposableSet;
import app.trade.socket.TradeFeed;
import feeds.TradeFeedFactory;
import app.trade.socket.TradeSocketClient;
import mainthread.MainThreadScheduler;
import app.ui.base.BasePresenter;
import observers.ObserverCallback;
import operators.SubscribeOnStream;
import operators.TimedStream;
import schedulers.SchedulerPool;
import scheduling.TaskScheduler;
import streams.EventStream;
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

    public final DisposableSet subscriptions;

    public TradeHistoryPresenter() {
        this.dataSource = TradeFeedFactory.create();
        this.subscriptions = new DisposableSet();
    }

    /**
     * Does nothing without a current trade pair. A socket feed is asked for "exchange/<pair>".
     * Otherwise the Firebase history node for the pair is listened to, limited to its last 100
     * entries.
     */
    public final void loadHistory() {
        if (null == TradeManager.getInstance().getCurrentTradePair()) {
            return;
        }
        final EventStream source;
        if (this.dataSource instanceof TradeSocketClient) {
            final TradePair pair = TradeManager.getInstance().getCurrentTradePair();
            final JsonObject data = new JsonObject();
            data.addProperty("request", "exchange/" + pair.getTradePairName());
            source = this.dataSource.request(gson.toJson(data));
        } else {
            final DatabaseQuery query = FirebaseStore
                    .getInstance()
                    .getSecondaryDatabase()
                    .reference("trade/" + TradeManager
                            .getInstance().getCurrentTradePair().getFirebaseUrlSegment().trim() + "/history/");
            // Limit the query to the last 100 history entries
            final QueryOptions options = query.options;
            // A query that already has a limit is rejected, matching the rule of limitToLast.
            if (options.hasLimit()) {
                throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
            }
            final QueryOptions lastOptions = options.copy();
            lastOptions.limit = 100;
            // A limit of 100 anchored right keeps the newest 100 entries, as limitToLast(100)
            // would.
            lastOptions.anchor = QueryOptions.Anchor.RIGHT;
            source = this.dataSource.listen(new DatabaseQuery(query.repo, query.path, lastOptions, false));
        }

        final SubscribeOnStream upstream = source.subscribeOn(SchedulerPool.io);
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final TaskScheduler scheduler = SchedulerPool.computation;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Null and empty messages are dropped, and a message that parses to a null history shows
        // nothing.
        final ObserverCallback observer = new ObserverCallback() {
            @Override
            public final void onNext(final Object message) {
                if (null == message) {
                    return;
                }
                if (TextUtils.isEmpty(message.toString())) {
                    return;
                }

                final TradeHistory history =
                        TradeHistoryPresenter.this.dataSource.parseHistory(message);
                if (null != history) {
                    if (TradeHistoryPresenter.this.isViewAttached()) {
                        TradeHistoryPresenter.this.view.showHistory(history);
                    }
                }
            }

            @Override
            public final void onComplete() {

            }

            @Override
            public final void onError(final Throwable e) {
            }
        };
        // Items are delivered on the main thread. The observer is kept in subscriptions so it can
        // be disposed later.
        new TimedStream<>(upstream, unit, scheduler)
                .observeOn(MainThreadScheduler.get())
                .subscribe(observer);
        this.subscriptions.add(observer);
    }
}
