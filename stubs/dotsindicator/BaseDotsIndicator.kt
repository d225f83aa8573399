// Stand-in for the dots indicator library's base view (not served); only what the tree calls.
package dotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A row of page dots bound to a pager through [Pager]; subclasses draw the dots. */
abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The pager-like view the dots follow. */
    interface Pager {
        fun currentPosition(): Int
        fun setCurrentPosition(position: Int)
        fun hasItems(): Boolean
        fun clearListener()
        fun addListener(onPageChangeListenerHelper: ScrollPositionTracker)
        fun getCount(): Int
        fun isEmpty(): Boolean
    }

    protected var currentPager: Pager? = null

    fun setPager(pager: Pager) {
        currentPager = pager
    }

    /** Rebuilds the dots on the next frame. */
    fun refresh() {
        post { refreshDots() }
    }

    /** Redraws the dots for the pager's current count and position. */
    abstract fun refreshDots()
}
