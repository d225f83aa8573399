/*
 * Handles a confirm event from the buy/sell form. It publishes an analytics event, clears field
 * errors, and then checks the session and trading permission before it validates. Market orders
 * take two passes through the static flag CoinDetailActivity.isTradeBookRefreshPending: the first
 * valid confirm sets the flag and locks the form, and a confirm that arrives while the flag is set
 * places the order at once. Other order types request trade fees through the presenter once
 * validation passes. Each failed check shows an error dialog or records a validation failure.
 */
package app.exchange.myorders;

import io.reactivex.rxjava3.functions.Consumer;
import oe.LambdaDispatcher;

import kotlin.Unit;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.OrderType2;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.TradeManager;

public final class BuySellConfirmClickHandler implements Consumer {
    public final OrderFragment fragment;

    public BuySellConfirmClickHandler(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is only cast and its content is never read.
        Unit unit = (Unit) obj;
        int i = OrderFragment.ZERO;
        OrderFragment orderFragment = this.fragment;
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(orderFragment, 14);
        orderFragment.getAnalytics().publish("buy_sell_order_confirm", (kotlin.jvm.functions.Function1) lambdaDispatcher);
        orderFragment.clearFieldErrors();
        // The order type is compared by the integer value of OrderType2.Market.
        if (orderFragment.getOrderType() == OrderType2.Market.getValue()) {
            // The flag is checked before the session and permission checks, so a pending market
            // confirm skips them and skips validation as well.
            if (CoinDetailActivity.isTradeBookRefreshPending) {
                orderFragment.placeOrder();
            } else if (Ralrevik.getInstance().appComponent.isSessionValid()) {
                if (Ralrevik.getInstance().appComponent.isTradingAllowed()) {
                    orderFragment.binding.input2.clearFocus();
                    orderFragment.binding.input1.clearFocus();
                    orderFragment.binding.input3.clearFocus();
                    if (orderFragment.validateOrderSubmit()) {
                        // Setting the flag here is what lets the next confirm go straight to
                        // placeOrder.
                        CoinDetailActivity.isTradeBookRefreshPending = true;
                        orderFragment.setFormLocked(true);
                    } else {
                        orderFragment.trackValidationFailure();
                    }
                } else {
                    // Dialog kind 2 carries the trading-not-allowed message, which setLastError
                    // also stores.
                    orderFragment.showErrorDialog(2, orderFragment.getString(R.string.error_14700));
                    orderFragment.setLastError(orderFragment.getString(R.string.error_14700));
                    orderFragment.trackValidationFailure();
                }
            } else {
                // Dialog kind 1 is used for an invalid session and gets an empty message.
                orderFragment.showErrorDialog(1, "");
                orderFragment.trackValidationFailure();
            }
        } else if (Ralrevik.getInstance().appComponent.isSessionValid()) {
            if (Ralrevik.getInstance().appComponent.isTradingAllowed()) {
                orderFragment.binding.input2.clearFocus();
                orderFragment.binding.input1.clearFocus();
                orderFragment.binding.input3.clearFocus();
                if (orderFragment.validateOrderSubmit()) {
                    // The trade pair comes from the TradeManager singleton, and the third argument
                    // is true only when tradeMode is 0.
                    orderFragment.presenter.fetchTradeFees(TradeManager.getInstance().getCurrentTradePair().getTradePairName(), false, orderFragment.tradeMode == 0, true);
                } else {
                    orderFragment.trackValidationFailure();
                }
            } else {
                orderFragment.showErrorDialog(2, orderFragment.getString(R.string.error_14700));
                orderFragment.setLastError(orderFragment.getString(R.string.error_14700));
                orderFragment.trackValidationFailure();
            }
        } else {
            orderFragment.showErrorDialog(1, "");
            orderFragment.trackValidationFailure();
        }
    }
}
