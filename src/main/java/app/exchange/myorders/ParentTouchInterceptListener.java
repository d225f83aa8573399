/*
 * Stops the parent from intercepting the view's touch stream, and returns false so the view still
 * handles the event itself.
 */
package app.exchange.myorders;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchInterceptListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = OrderFragment.ZERO;
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
