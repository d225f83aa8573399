/*
 * Reads the latest traded rate for one pair out of each map-shaped message and shows it as the
 * price. The message is taken as a HashMap keyed by pair. Its value is another map that may hold a
 * Rate entry. When that entry is present and non-empty, the view first shows its empty state and
 * then the price. A message with no entry for the pair hides the loader instead.
 */
package ralrevik.application.ui.exchange.presenters;

import java.math.BigDecimal;
import java.util.HashMap;

import text.StringUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;
import app.exchange.view.TradeTickerView;

/**
 * Observes the recent traded rate for the given pair key
 */
public final class TradeBookObserver extends DisposableObserver<Object> {

    public final ExchangeTickerPresenter presenter;

    /**
     * Key looked up in each message. Any other pairs in the map are ignored.
     */
    public final String pairKey;

    public TradeBookObserver(final ExchangeTickerPresenter presenter, final String tradePair) {
        super();
        this.presenter = presenter;
        this.pairKey = tradePair;
    }

    @Override
    public final void onNext(final Object response) {
        // Both casts assume that the message and its pair entry are HashMaps; anything else throws
        // ClassCastException here.
        final HashMap<String, Object> data = (HashMap) ((HashMap) response).get(this.pairKey);

        if (null != data) {
            if (data.containsKey("Rate")) {
                // The BigDecimal constructor needs plain numeric text such as "1234.50"; other
                // text throws NumberFormatException.
                final String rate = String.valueOf(data.get("Rate"));
                if (!StringUtils.isEmpty(rate)) {
                    if (this.presenter.isViewAttached()) {
                        ((TradeTickerView) this.presenter.view).showEmpty();
                        ((TradeTickerView) this.presenter.view).showPrice(new BigDecimal(rate));
                    }
                }
            }
        } else {
            // With no entry for the pair, only the loader is hidden and any price already shown
            // stays.
            if (this.presenter.isViewAttached()) {
                ((TradeTickerView) this.presenter.view).hideLoader();
            }
        }
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(final Throwable e) {
    }
}
