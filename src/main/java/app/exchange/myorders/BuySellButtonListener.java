package app.exchange.myorders;

import ralrevik.application.views.BuySellButton;

/**
 * Holds the fragment, which a side the user picks on the selector turns to.
 */
public final class BuySellButtonListener implements BuySellButton.Listener {
    public final OrderFragment fragment;

    public BuySellButtonListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    /** A side the user picks on the selector turns the form to it. */
    @Override
    public void onSideSelected(int side) {
        fragment.setTradeMode(side);
    }
}
