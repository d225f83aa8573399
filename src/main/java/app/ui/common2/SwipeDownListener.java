/*
 * The second link of the swipe listener chain, installed once a row is held open. It waits for the
 * next press and then installs SwipeMoveListener with the same callback, canvas, row and drawing
 * arguments. It returns false on every event so the RecyclerView still handles each one. The
 * horizontal offset passed to the constructor is not kept.
 */
package app.ui.common2;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDownListener implements View.OnTouchListener {
    public final SwipeCallback callback;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    public SwipeDownListener(float f, float f2, int i, Canvas canvas, RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView, SwipeCallback swipeCallback, boolean z) {
        this.callback = swipeCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = f2;
        this.actionState = i;
        this.isCurrentlyActive = z;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeCallback swipeCallback = this.callback;
        // Action 0 is MotionEvent.ACTION_DOWN. Any other action leaves this listener in place.
        if (motionEvent.getAction() == 0) {
            this.recyclerView.setOnTouchListener(new SwipeMoveListener(swipeCallback, this.canvas, this.recyclerView, this.viewHolder, this.dY, this.actionState, this.isCurrentlyActive));
            return false;
        }
        return false;
    }
}
