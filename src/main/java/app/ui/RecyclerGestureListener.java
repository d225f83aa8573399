/*
 * Gesture callbacks for a RecyclerView, built by RecyclerTouchHandler, which feeds it touch events
 * and holds the listener read here.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.exchange.myorders.RecyclerListener;

public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final RecyclerTouchHandler owner;

    public RecyclerGestureListener(RecyclerTouchHandler owner, RecyclerView rv) {
        this.owner = owner;
        recyclerView = rv;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A fling with more than 50 pixels of vertical travel marks the outer view as at
            // bottom, but only when a listener is set. The listener must be a RecyclerListener,
            // and any exception, including a failed cast, is swallowed.
            if (Math.abs(e1.getY() - e2.getY()) > 50 && owner.listener != null) {
                ((RecyclerListener) owner.listener).outer.setAtBottom(true);
            }
        } catch (Exception e) {

        }
        // Returning false leaves the fling unconsumed.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Over empty space no child is found and the position is negative, so the check below
        // skips it, just as it skips position 0.
        int i = recyclerView.getChildLayoutPosition(recyclerView.findChildViewUnder(event.getX(), event.getY()));
        if (i > 0) {
            // fails fast when no listener is set
            owner.listener.getClass();
        }
        return false;
    }
}
