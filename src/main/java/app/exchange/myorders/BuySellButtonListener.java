package app.exchange.myorders;

import ralrevik.application.views.BuySellButton;

/**
 * Only holds the fragment; no listener method is overridden here.
 */
public final class BuySellButtonListener implements BuySellButton.Listener {
    public final OrderFragment fragment;

    public BuySellButtonListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }
}
