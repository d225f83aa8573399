/*
 * The first link of the swipe listener chain, installed by SwipeCallback.onChildDraw with the
 * horizontal offset from that frame. When the gesture ends it compares that offset with swipeWidth
 * to decide which side, if any, stays revealed. It then hands over to SwipeDownListener and makes
 * the rows unclickable. It returns false on every event so ItemTouchHelper still sees it.
 */
package app.ui.common2;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeStartListener implements View.OnTouchListener {
    public final int actionState;
    public final SwipeCallback callback;
    public final float dX;
    public final Canvas canvas;
    public final RecyclerView.ViewHolder viewHolder;
    public final RecyclerView recyclerView;
    public final boolean isCurrentlyActive;
    public final float dY;

    public SwipeStartListener(float f, float f2, int i, Canvas canvas, RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView, SwipeCallback swipeCallback, boolean z) {
        this.callback = swipeCallback;
        this.dX = f;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = f2;
        this.actionState = i;
        this.isCurrentlyActive = z;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float f = this.dX;
        int i = this.actionState;
        SwipeCallback swipeCallback = this.callback;
        // Action 3 is ACTION_CANCEL and 1 is ACTION_UP. On any other action the flag is reset to
        // false.
        swipeCallback.isSwiping = motionEvent.getAction() == 3 || motionEvent.getAction() == 1;
        RecyclerView recyclerView = this.recyclerView;
        if (swipeCallback.isSwiping) {
            // Example: with a swipeWidth of 100 px, a last dX of -150 opens the right side, 150
            // opens the left, and 80 leaves the state unchanged. Exactly ±100 counts as not far
            // enough.
            if (f < (-swipeCallback.swipeWidth)) {
                swipeCallback.swipeState = SwipeState.RIGHT_VISIBLE;
            } else if (f > swipeCallback.swipeWidth) {
                swipeCallback.swipeState = SwipeState.LEFT_VISIBLE;
            }
            // Rows are made unclickable so the press that closes the open row does not also click
            // a row. handleRelease makes them clickable again.
            if (swipeCallback.swipeState != SwipeState.GONE) {
                recyclerView.setOnTouchListener(new SwipeDownListener(f, this.dY, i, this.canvas, this.viewHolder, recyclerView, swipeCallback, this.isCurrentlyActive));
                for (int i2 = 0; i2 < recyclerView.getChildCount(); i2++) {
                    recyclerView.getChildAt(i2).setClickable(false);
                }
            }
        }
        return false;
    }
}
