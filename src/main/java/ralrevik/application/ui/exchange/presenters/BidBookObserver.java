/*
 * Receives order-book messages from a feed and turns them into queued bid lists for BookPresenter.
 * A full book message is parsed, its bids array is serialized again and queued; when isBids is
 * false the raw text is queued instead. After queuing, BookPresenter.fetchBids polls one entry and
 * hands it to BuyBookQueueObserver. Stream errors clear the view's sell-trade list.
 */
package ralrevik.application.ui.exchange.presenters;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;
import app.exchange.view.TradeBookView;

import ralrevik.application.ui.exchange.models.BookInfo;
import ralrevik.application.ui.exchange.models.Info;

/**
 * Observes the bids orders book
 */
public final class BidBookObserver extends DisposableObserver {

    public final BookPresenter presenter;

    /**
     * When true, items are full book messages to parse. When false, each item is queued unchanged.
     */
    public final boolean isBids;

    public BidBookObserver(final BookPresenter presenter, final boolean isBids) {
        super();
        this.presenter = presenter;
        this.isBids = isBids;
    }

    @Override
    public final void onNext(final Object tradeBook) {
       // It clears and returns only when the text is blank and a view is attached. A blank item
       // with no view falls through to the steps below.
       if (TextUtils.isEmpty(tradeBook.toString()) && this.presenter.isViewAttached()) {
            ((TradeBookView) this.presenter.view).showSellTrades(null);
            return;
        }

        final String json = tradeBook.toString();

        if (this.isBids) {
            // Text without the marker is shown as an error rather than parsed.
            if (json.contains("exchange-book")) {
                final String formattedJson = json.replaceAll("\n", "");
                final BookInfo response =
                        this.presenter.gson2.fromJson(formattedJson, BookInfo.class);
                final List<Info> infos = response.getData().getBids();
                final String infoJson = this.presenter.gson2.toJson(infos);
                // Adding to the ten-entry queue drops the oldest entry once it is full.
                this.presenter.bids.add(infoJson);
                BookPresenter.fetchBids(this.presenter);
            } else {
                if (this.presenter.isViewAttached()) {
                    ((TradeBookView) this.presenter.view).showError(json);
                }
            }
        } else {
            this.presenter.bids.add(json);
            BookPresenter.fetchBids(this.presenter);
        }
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(final Throwable e) {
        if (this.presenter.isViewAttached()) {
            ((TradeBookView) this.presenter.view).showSellTrades(null);
        }
    }
}
