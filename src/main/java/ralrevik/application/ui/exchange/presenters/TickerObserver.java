/*
 * Turns each ticker message into a TradeTicker, shows it, and posts it on the default EventBus as
 * a TradeTickerChange event so that other subscribers get the same ticker. How the message is
 * parsed depends on the presenter's socket. A TradeSocketClient passes the text to the presenter's
 * onTickerMessage and reads the result back from presenter.ticker. Any other source parses the raw
 * object itself. Blank messages clear the shown ticker and post nothing.
 */
package ralrevik.application.ui.exchange.presenters;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import app.trade.socket.TradeSocketClient;
import io.reactivex.rxjava3.observers.DisposableObserver;
import logging.ErrorLogger;
import app.exchange.view.TradeTickerView;

import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.ui.exchange.models.TradeTicker;

/**
 * Observes the ticker and posts every change
 */
public final class TickerObserver extends DisposableObserver {

    public final ExchangeTickerPresenter presenter;

    public TickerObserver(final ExchangeTickerPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(final Object tickerObj) {

        // Blank text returns before any event is posted.
        if (TextUtils.isEmpty(tickerObj.toString())) {
            if (this.presenter.isViewAttached()) {
                ((TradeTickerView) this.presenter.view).showTicker(null);
            }
            return;
        }

        TradeTicker ticker = null;
        // The ticker is read from the presenter right after onTickerMessage, so this path relies
        // on that call having stored its result in presenter.ticker.
        if (this.presenter.socket instanceof TradeSocketClient) {
            this.presenter.onTickerMessage(tickerObj.toString());
            ticker = this.presenter.ticker;
        } else {
            // parseTicker receives the raw item rather than its text.
            ticker = this.presenter.socket.parseTicker(tickerObj);
        }

        if (this.presenter.isViewAttached()) {
            ((TradeTickerView) this.presenter.view).showTicker(ticker);
        }
        // The event is posted whether or not a view is attached.
        final MessageEvent event =
                new MessageEvent(ApiEventType.TradeTickerChange.getValue(), ticker);

        EventBus.getDefault().post(event);
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(final Throwable e) {
        // Errors are logged and the shown ticker is left as it was.
        ErrorLogger.log("ExchangePresenter", "registerTickerFirebase", e);
    }
}
