package clicklistener;

import android.view.View;

/**
 * A click listener that passes its position to a callback on click.
 */
public final class ClickAdapter implements View.OnClickListener {

    public final PositionCallback callback;
    /**
     * Captured once. If the item moves, this listener still reports the old position.
     */
    public final int position;

    public ClickAdapter(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        callback.onItemClick(position);
    }

    public interface PositionCallback {
        void onItemClick(int position);
    }
}
