/*
 * Declares callbacks for a screen that shows buy and sell trade lists separately and reports
 * errors as text.
 */
package app.exchange.view;

import java.util.ArrayList;

import app.ui.base.BaseView;

import ralrevik.application.ui.exchange.models.TradeBook;

public interface TradeBookView extends BaseView {
    void showBuyTrades(ArrayList<TradeBook> buyTrades);
    void showSellTrades(ArrayList<TradeBook> sellTrades);
    void showError(String error);
}
