package app.exchange.view;

import app.ui.base.BaseView;

/**
 * Screen driven by trade actions: messages, two button states, form reset, placed order and
 * balance change.
 */
public interface TradeActionView extends BaseView {
    void showMessage2(String message);
    void setButtonsEnabled(boolean b, boolean b1);
    void clearForm();
    void onOrderPlaced();
    void onBalanceChange();
}
