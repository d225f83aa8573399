package app.exchange.view;

import app.ui.base.BaseView;

/**
 * Screen driven by trade actions: messages, keyboard, two button states, form reset.
 */
public interface TradeActionView extends BaseView {
    void showMessage2(String message);
    void hideKeyboard();
    void setButtonsEnabled(boolean b, boolean b1);
    void clearForm();
    void onCancelClick();
}
