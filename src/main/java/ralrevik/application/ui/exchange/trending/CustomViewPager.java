/*
 * A ViewPager whose swiping can be switched off through pagingEnabled. When the flag is false,
 * both touch interception and touch handling return false without calling the superclass. Swipes
 * then pass through and no longer change pages. Setting the current page from code is not blocked
 * here.
 */
package ralrevik.application.ui.exchange.trending;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so a disabled pager never passes events to ViewPager to track.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean status) {
        pagingEnabled = status;
    }
}
