/*
 * Receives one entry polled from the ask queue by BookPresenter.fetchAsks and shows it as the
 * buy-trades list. The entry is a JSON array string, mapped to TradeBook objects with the
 * presenter's Gson. Blank text, a null result or an empty array clear the list. A non-empty list
 * is shown and then fed to updateMaxAmount.
 */
package ralrevik.application.ui.exchange.presenters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import text.StringUtils;
import logging.ErrorLogger;
import io.reactivex.rxjava3.observers.DisposableObserver;
import app.exchange.view.TradeBookView;

import ralrevik.application.ui.exchange.models.TradeBook;

public final class SellBookQueueObserver extends DisposableObserver {

    public final BookPresenter presenter;


    public SellBookQueueObserver(final BookPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(final Object tradesItem) {
        // The cast holds because only strings are added to the ask queue.
        final String json = (String) tradesItem;
        if (StringUtils.isEmpty(json)) {
            if (this.presenter.isViewAttached()) {
                ((TradeBookView) this.presenter.view).showBuyTrades(null);
            }
            return;
        }
        // Map the json to TradeBook
        final ArrayList<TradeBook> books =
                this.presenter.gson2.fromJson(json, new TypeToken<ArrayList<TradeBook>>() {
                }.getType());
        // Returning here keeps empty lists away from updateMaxAmount, which would throw on them.
        if (null == books || books.isEmpty()) {
            if (this.presenter.isViewAttached()) {
                ((TradeBookView) this.presenter.view).showBuyTrades(null);
            }
            return;
        }
        if (this.presenter.isViewAttached()) {
            ((TradeBookView) this.presenter.view).showBuyTrades(books);
            // The shared maximum is updated only while a view is attached.
            BookPresenter.updateMaxAmount(this.presenter, books);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(final Throwable e) {
        // Errors are only logged, including the one raised when the ask queue was empty at poll
        // time.
        ErrorLogger.log("BookPresenter", "updateBookBuyQueue", e);
    }
}
