package app.exchange.myorders;

import app.ui.RecyclerTouchHandler;

/**
 * The ask list's touch listener; RecyclerGestureListener marks a vertical fling on that list by
 * setting atBottom on outer, so new asks no longer scroll it to the last row.
 */
public final class RecyclerListener implements RecyclerTouchHandler.Listener {
    public final TradeBookFragment outer;

    public RecyclerListener(TradeBookFragment outer) {
        this.outer = outer;
    }
}
