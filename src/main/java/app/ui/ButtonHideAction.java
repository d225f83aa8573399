package app.ui;

import app.reactive.ValueConsumer;

import ralrevik.application.views.BuySellButton;

public final class ButtonHideAction implements ValueConsumer {
    public final BuySellButton button;

    public ButtonHideAction(BuySellButton button) {
        this.button = button;
    }

    @Override
    public final void accept(Object o) {
        button.selectSell(true);
    }

}
