/*
 * Exposes a classic ViewPager through the indicator's Pager interface. Positions are read and set
 * on the pager, counts come from its PagerAdapter, and scroll progress is forwarded to a
 * ScrollPositionTracker. addListener keeps the registered listener so clearListener can remove it.
 */
package app.dots

import androidx.viewpager.widget.ViewPager
import dotsindicator.BaseDotsIndicator
import dotsindicator.ScrollPositionTracker

class ViewPagerIndicatorHandler(pager: ViewPager) : BaseDotsIndicator.Pager {

    private val pager: ViewPager = pager
    private var pageChangeListener: PageChangeForwarder? = null

    override fun currentPosition(): Int = pager.currentItem

    override fun setCurrentPosition(position: Int) {
        // Passing true asks the pager to animate a smooth scroll to the page.
        pager.setCurrentItem(position, true)
    }

    override fun hasItems(): Boolean = (pager.adapter?.getCount() ?: 0) > 0

    override fun clearListener() {
        pageChangeListener?.let { listener ->
            pager.removeOnPageChangeListener(listener)
        }
    }

    /**
     * Only the latest listener is kept for removal, so clearListener must run before addListener
     * is called again.
     */
    override fun addListener(onPageChangeListenerHelper: ScrollPositionTracker) {
        pageChangeListener = PageChangeForwarder(onPageChangeListenerHelper)
            .also { listener ->
                pager.addOnPageChangeListener(listener)
            }
    }

    override fun getCount(): Int = pager.adapter?.getCount() ?: 0

    /**
     * With no adapter, hasItems returns false, but isEmpty also returns false because null does
     * not equal 0.
     */
    override fun isEmpty(): Boolean = pager.adapter?.getCount() == 0

    private class PageChangeForwarder(
        private val helper: ScrollPositionTracker
    ) : ViewPager.OnPageChangeListener {

        /**
         * Only scroll progress reaches the tracker, and state and selection events are ignored.
         */
        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Position and offset are swapped into the tracker's parameter order, and the pixel
            // offset is unused.
            helper.onPageScrolled(positionOffset, position)
        }

        override fun onPageSelected(position: Int) {
            // Do nothing
        }

    }
}
