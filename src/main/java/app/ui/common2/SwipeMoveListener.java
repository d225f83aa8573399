/*
 * The last link of the swipe listener chain. It forwards every touch event to
 * SwipeCallback.handleRelease with the stored callback, canvas, row and drawing arguments. It
 * returns false on every event so the RecyclerView still gets it.
 */
package app.ui.common2;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeMoveListener implements View.OnTouchListener {
    public final SwipeCallback callback;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    public SwipeMoveListener(SwipeCallback swipeCallback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, int i, boolean z) {
        this.callback = swipeCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = f;
        this.actionState = i;
        this.isCurrentlyActive = z;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // handleRelease ignores everything but ACTION_UP, so moves after the press pass through,
        // and the release closes the row.
        SwipeCallback.handleRelease(this.callback, this.canvas, this.recyclerView, this.viewHolder, this.dY, this.actionState, this.isCurrentlyActive, motionEvent);
        return false;
    }
}
