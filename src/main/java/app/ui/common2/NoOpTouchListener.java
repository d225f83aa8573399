package app.ui.common2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Installed after a release to replace the swipe listener chain. It ignores all touches.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
