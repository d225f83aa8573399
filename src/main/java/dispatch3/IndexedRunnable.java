package dispatch3;

import app.exchange.myorders.TradeHistoryFragment;

/**
 * Runs the step chosen by index on target. Index 25: a TradeHistoryFragment, back on screen,
 * loads the current pair's history again (onPause emptied its list).
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 25) {
            TradeHistoryFragment fragment = (TradeHistoryFragment) target;
            if (fragment.presenter != null) {
                fragment.presenter.loadHistory();
            }
        }
    }
}
