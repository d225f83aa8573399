/*
 * Holds the shared state for the buy and sell order books: two bounded queues of serialized book
 * lists, a Gson instance, and one feed per side. Feed observers add entries to bids or asks and
 * then call fetchBids or fetchAsks. Each of those polls one entry, delivers it on the main thread
 * to a queue observer, and tracks that observer in disposables until its stream ends.
 * updateMaxAmount keeps the largest order amount seen in the TradeManager singleton.
 */
package ralrevik.application.ui.exchange.presenters;

import com.google.common.collect.EvictingQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.trade.socket.TradeFeed;
import feeds.TradeFeedFactory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.ui.base.BasePresenter;
import io.reactivex.rxjava3.core.Observable;
import app.exchange.view.TradeBookView;

import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.TradeBook;
import ralrevik.application.ui.exchange.models.TradePair;

/**
 * Presents trade for buy and sell
 *
 * @param <V> View instance for the class to present
 */
public final class BookPresenter<V extends TradeBookView> extends BasePresenter<V> {
    public TradePair tradePair;
    public String tradeTypeName;
    public String rateText;

    /**
     * Keeps only the ten most recent bid lists; an add beyond ten drops the oldest.
     */
    public final EvictingQueue bids;

    public final EvictingQueue asks;

    public final Gson gson2;

    public final TradeFeed bidSource;

    public final TradeFeed askSource;

    public BookPresenter() {
        this.bids = EvictingQueue.create(10);
        this.asks = EvictingQueue.create(10);
        this.gson2 = new Gson();
        this.bidSource = TradeFeedFactory.create();
        this.askSource = TradeFeedFactory.create();
    }

    public static void fetchBids(final BookPresenter presenter) {
        // The lock is held across subscribe and add, so the delete in doFinally can only run after
        // the observer has been added.
        synchronized (presenter) {
            final BuyBookQueueObserver observer = new BuyBookQueueObserver(presenter);
            // If poll finds the queue empty it returns null, and fromCallable turns a null result
            // into an error, so the observer's onError runs instead of onNext.
            Observable.fromCallable(presenter.bids::poll)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        synchronized (presenter) {
                            // Removes the finished observer so that disposables does not grow with
                            // every poll.
                            presenter.disposables.delete(observer);
                        }
                    })
                    .subscribe(observer);
            presenter.disposables.add(observer);
        }

    }

    public static void fetchAsks(final BookPresenter presenter) {
        synchronized (presenter) {
            final SellBookQueueObserver observer = new SellBookQueueObserver(presenter);
            // Same flow as fetchBids, but for the ask queue and SellBookQueueObserver.
            Observable.fromCallable(presenter.asks::poll)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        synchronized (presenter) {
                            presenter.disposables.delete(observer);
                        }
                    })
                    .subscribe(observer);
            presenter.disposables.add(observer);
        }
    }

    public static void updateMaxAmount(final BookPresenter presenter,
            final ArrayList<TradeBook> tradeBooks) {
        // Update max amount
        final TradeBook max = Collections.max(tradeBooks, new AmountComparator());
        final TradeManager manager = TradeManager.getInstance();
        // For a decimal amount, longValue drops the fraction, so 12.9 is stored as 12.
        final long amount = max.getAmount().longValue();
        // Locking the singleton keeps the compare and the store together, so concurrent calls
        // cannot replace a larger value with a smaller one. maxAmount only grows here.
        synchronized (manager) {
            if (manager.maxAmount < amount) {
                manager.maxAmount = amount;
            }
        }
    }

    /**
     * Orders books by amount in ascending order, so Collections.max returns the book with the
     * largest amount.
     */
    public static final class AmountComparator implements Comparator<TradeBook> {
        @Override
        public final int compare(final TradeBook aBook, final TradeBook bBook) {
            return aBook.getAmount().compareTo(bBook.getAmount());
        }
    }
}
