/*
 * Item touch listener that passes each intercepted event to a gesture detector wrapping
 * RecyclerGestureListener, which reads the listener stored here.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

public final class RecyclerTouchHandler implements RecyclerView.OnItemTouchListener {
    public final Listener listener;

    public final GestureDetectorCompat gestureDetector;

    public RecyclerTouchHandler(BaseActivity context, RecyclerView recyclerView, Listener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetectorCompat(context, new RecyclerGestureListener(this, recyclerView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and its
        // children still get their events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Marker interface with no methods; RecyclerGestureListener casts it to RecyclerListener when
     * a fling occurs.
     */
    public interface Listener {
    }

}
