package app.dots

import androidx.viewpager.widget.ViewPager
import dotsindicator.BaseDotsIndicator
import dotsindicator.ScrollPositionTracker

class ViewPagerIndicatorHandler(pager: ViewPager) : BaseDotsIndicator.Pager {

    private val pager: ViewPager = pager
    private var pageChangeListener: PageChangeForwarder? = null

    override fun currentPosition(): Int = pager.currentItem

    override fun setCurrentPosition(position: Int) {
        pager.M = false
        pager.v(position, 0, true, false)
    }

    /**
     * No adapter counts as zero items, so hasItems is false.
     */
    override fun hasItems(): Boolean = (pager.adapter?.c() ?: 0) > 0

    override fun clearListener() {
        // If l0 is null nothing is removed, and only the latest listener is tracked.
        pageChangeListener?.let { listener ->
            pager.l0?.remove(listener)
        }
    }

    override fun addListener(onPageChangeListenerHelper: ScrollPositionTracker) {
        pageChangeListener = PageChangeForwarder(onPageChangeListenerHelper)
            .also { listener ->
                pager.b(listener)
            }
    }

    override fun getCount(): Int = pager.adapter?.c() ?: 0

    /**
     * With no adapter this is false, since null is not equal to 0, while hasItems is false too.
     */
    override fun isEmpty(): Boolean = pager.adapter?.c() == 0

    /**
     * Only scroll progress reaches the tracker; the other two callbacks do nothing.
     */
    private class PageChangeForwarder(
        private val helper: ScrollPositionTracker
    ) : ViewPager.OnPageChangeListener {

        override fun c(state: Int) {
            // Do nothing
        }

        override fun a(
            position: Float,
            positionOffsetPixels: Int
        ) {
            helper.onPageScrolled(position, positionOffsetPixels)
        }

        override fun b(position: Int) {
            // Do nothing
        }

    }
}
