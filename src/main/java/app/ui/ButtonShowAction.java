package app.ui;

import app.reactive.ValueConsumer;

import ralrevik.application.views.BuySellButton;

public final class ButtonShowAction implements ValueConsumer {
    public final BuySellButton button;

    public ButtonShowAction(BuySellButton button) {
        this.button = button;
    }

    @Override
    public final void accept(Object o) {
        button.selectBuy(true);
    }

}
