/*
 * Consumes every long click by returning true, so no further long-press handling follows.
 */
package app.exchange.myorders;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int i = OrderFragment.ZERO;
        return true;
    }
}
