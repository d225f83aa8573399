/*
 * Declares callbacks for a ticker screen: show ticker data or a price, hide its loader, or show an
 * empty state.
 */
package app.exchange.view;

import java.math.BigDecimal;

import app.ui.base.BaseView;

import ralrevik.application.ui.exchange.models.TradeTicker;

public interface TradeTickerView extends BaseView {
    void showTicker(TradeTicker response);
    void hideLoader();
    void showEmpty();
    void showPrice(BigDecimal price);
}
