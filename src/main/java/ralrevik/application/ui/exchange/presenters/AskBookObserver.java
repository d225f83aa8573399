/*
 * Receives order-book messages from a feed and turns them into queued ask lists for BookPresenter.
 * For each item it either pulls the asks array out of a full book message and serializes it again
 * with the presenter's Gson, or, when isAsks is false, queues the raw text. Either way it then
 * calls BookPresenter.fetchAsks, which polls the queue and hands the entry to
 * SellBookQueueObserver for display. Blank items and stream errors clear the view's buy-trade
 * list.
 */
package ralrevik.application.ui.exchange.presenters;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;
import app.exchange.view.TradeBookView;

import ralrevik.application.ui.exchange.models.BookInfo;
import ralrevik.application.ui.exchange.models.Info;

/**
 * Observes the asks orders book
 */
public final class AskBookObserver extends DisposableObserver {

    public final BookPresenter presenter;

    /**
     * When true, each item is a full book message that must be parsed. When false, each item is
     * taken to be an already serialized ask list.
     */
    public final boolean isAsks;

    public AskBookObserver(final BookPresenter presenter, final boolean isAsks) {
        super();
        this.presenter = presenter;
        this.isAsks = isAsks;
    }

    @Override
    public final void onNext(final Object tradeBook) {

        // Blank text clears the shown list and stops before anything is queued.
        if (TextUtils.isEmpty(tradeBook.toString())) {
            if (this.presenter.isViewAttached()) {
                ((TradeBookView) this.presenter.view).showBuyTrades(null);
            }
            return;
        }

        final String json = tradeBook.toString();

        if (this.isAsks) {
            // Only text containing this marker is parsed as a book. Any other text goes to the
            // view as an error message.
            if (json.contains("exchange-book")) {
                // Line breaks are stripped before Gson parses the text.
                final String formattedJson = json.replaceAll("\n", "");
                final BookInfo response = this.presenter.gson2.fromJson(formattedJson, BookInfo.class);

                final List<Info> infos = response.getData().getAsks();
                final String infoJson = this.presenter.gson2.toJson(infos);
                // The queue keeps at most ten entries, so adding to a full queue evicts the oldest
                // pending list.
                this.presenter.asks.add(infoJson);
                BookPresenter.fetchAsks(this.presenter);
            } else {
                if (this.presenter.isViewAttached()) {
                    ((TradeBookView) this.presenter.view).showError(json);
                }
            }
        } else {
            this.presenter.asks.add(json);
            BookPresenter.fetchAsks(this.presenter);
        }
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(final Throwable e) {
        if (this.presenter.isViewAttached()) {
            ((TradeBookView) this.presenter.view).showBuyTrades(null);
        }
    }
}
