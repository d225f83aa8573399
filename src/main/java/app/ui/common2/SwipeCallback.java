/*
 * Implements a swipe-to-reveal row for a RecyclerView on top of ItemTouchHelper. A row dragged
 * past 100 dp stays open instead of being swiped away. Control passes through a chain of touch
 * listeners installed on the RecyclerView: onChildDraw installs SwipeStartListener, which installs
 * SwipeDownListener on release past the threshold, which installs SwipeMoveListener on the next
 * press, which calls handleRelease. On that next release handleRelease closes the row and installs
 * NoOpTouchListener. swipeState, isSwiping and selectedViewHolder are the state shared across this
 * chain.
 */
package app.ui.common2;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import handlers.ItemClickHandler;

import ralrevik.application.utils.Utils;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * May be null, in which case a release inside swipeBounds triggers no action.
     */
    public final ItemClickHandler onSwipe;
    /**
     * The 100 dp threshold in pixels: the distance a row must be dragged to stay open, and the
     * minimum offset it is drawn at while open.
     */
    public final float swipeWidth;
    /**
     * GONE while no row is held open; the listeners set and clear it.
     */
    public SwipeState swipeState = SwipeState.GONE;
    public final float iconMargin;
    /**
     * The area a release must land in to trigger an action. It starts out null, and while it stays
     * null no action fires.
     */
    public RectF swipeBounds = null;
    public RecyclerView.ViewHolder selectedViewHolder = null;
    /**
     * Set by SwipeStartListener when a finger lifts or a gesture is cancelled, and read by
     * convertToAbsoluteDirection.
     */
    public boolean isSwiping = false;

    public SwipeCallback(FragmentActivity fragment, ItemClickHandler onSwipe) {
        // No drag; rows swipe either way to reveal the left or right side.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.onSwipe = onSwipe;
        // Both sizes come from the activity's display metrics, so they scale with screen density.
        swipeWidth = Utils.dpToPixels(fragment.getResources().getDisplayMetrics(), 100);
        iconMargin = Utils.dpToPixels(fragment.getResources().getDisplayMetrics(), 18);
    }

    /**
     * Returning 0 reports no swipe direction to ItemTouchHelper, so a released row is not swiped
     * off. The flag stays set only while a row is held open, so the next call after a release that
     * revealed nothing falls through to the normal directions.
     */
    @Override
    public int convertToAbsoluteDirection(int prev, int cur) {
        if (isSwiping) {
            isSwiping = swipeState != SwipeState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(prev, cur);
    }

    /**
     * Static, so it reaches the base drawing through superOnChildDraw. Only ACTION_UP has any
     * effect, and every other event passes through untouched.
     */
    public static void handleRelease(SwipeCallback callback, Canvas c, RecyclerView recyclerView,
                                     RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive,
                                     MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Redraws the row at horizontal offset 0, which closes it before the state is reset.
            callback.superOnChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive);
            // Ends the listener chain, so later touches are not intercepted until onChildDraw
            // installs a new SwipeStartListener.
            recyclerView.setOnTouchListener(new NoOpTouchListener());
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).setClickable(true);
            }
            callback.isSwiping = false;

            // The handler gets the adapter position of the row that was held open, not the row
            // under the finger.
            if (callback.onSwipe != null && callback.swipeBounds != null && callback.swipeBounds.contains(event.getX(), event.getY())) {
                if (callback.swipeState == SwipeState.LEFT_VISIBLE) {
                    // The left action has no handler
                    viewHolder.getAdapterPosition();
                } else if (callback.swipeState == SwipeState.RIGHT_VISIBLE) {
                    callback.onSwipe.onItemClick(viewHolder.getAdapterPosition());
                }
            }

            // After this reset the next swipe frame in onChildDraw starts the chain again.
            callback.swipeState = SwipeState.GONE;
            callback.selectedViewHolder = null;
        }
    }

    /**
     * Returning false refuses every drag move, so rows are never reordered.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Left empty, so no row is ever removed on a swipe; closing is done through handleRelease.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 1 is the swipe action state
        if (actionState == 1) {
            // While a row is open, dX is clamped so it can't be drawn closer than swipeWidth.
            // Example: with a swipeWidth of 100 px and LEFT_VISIBLE, a dX of 30 is drawn as 100.
            // With RIGHT_VISIBLE, -30 is drawn as -100.
            if (swipeState != SwipeState.GONE) {
                if (swipeState == SwipeState.LEFT_VISIBLE) {
                    dX = Math.max(dX, swipeWidth);
                }
                if (swipeState == SwipeState.RIGHT_VISIBLE) {
                    dX = Math.min(dX, -swipeWidth);
                }
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // A fresh listener is installed on each swipe frame, so the one active when the
                // finger lifts holds the latest dX.
                recyclerView.setOnTouchListener(new SwipeStartListener(dX, dY, actionState, canvas, viewHolder, recyclerView, this, isCurrentlyActive));
            }
        }
        // Outside the swipe state, a row that is held open is not drawn here at all. A closed row
        // is drawn at the offset it was given.
        if (swipeState == SwipeState.GONE) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Records the last row drawn, whatever its state. handleRelease clears it.
        selectedViewHolder = viewHolder;
    }

    // Calls the base drawing, bypassing this class's override
    private void superOnChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
