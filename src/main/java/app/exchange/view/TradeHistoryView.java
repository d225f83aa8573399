/*
 * Declares the single callback through which a screen receives a trade history.
 */
package app.exchange.view;

import app.ui.base.BaseView;

import ralrevik.application.ui.exchange.models.TradeHistory;

public interface TradeHistoryView extends BaseView {
    void showHistory(TradeHistory tradeHistory);
}
