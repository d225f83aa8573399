/*
 * RxJava consumer that ignores each emitted item and switches the held BuySellButton to its buy
 * state, passing true.
 */
package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

import ralrevik.application.views.BuySellButton;

public final class ButtonShowAction implements Consumer {
    public final BuySellButton button;

    public ButtonShowAction(BuySellButton button) {
        this.button = button;
    }

    @Override
    public final void accept(Object o) {
        button.selectBuy(true);
    }

}
