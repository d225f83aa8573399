/*
 * Exposes a ViewPager2 through the indicator's Pager interface. Position reads and writes go
 * straight to the pager, item counts come from its adapter, and scroll progress reaches a
 * ScrollPositionTracker through one registered callback. addListener stores that callback so
 * clearListener can unregister it later.
 */
package app.dots

import androidx.viewpager2.widget.ViewPager2
import dotsindicator.BaseDotsIndicator
import dotsindicator.ScrollPositionTracker

class ViewPager2IndicatorHandler(pager: ViewPager2) : BaseDotsIndicator.Pager {

    private val pager: ViewPager2 = pager
    private var pageChangeListener: PageScrollForwarder? = null

    override fun currentPosition(): Int = pager.currentItem

    override fun setCurrentPosition(position: Int) {
        // Passing true asks the pager to animate a smooth scroll to the page.
        pager.setCurrentItem(position, true)
    }

    override fun hasItems(): Boolean = (pager.adapter?.getItemCount() ?: 0) > 0

    override fun clearListener() {
        pageChangeListener?.let { listener ->
            pager.unregisterOnPageChangeCallback(listener)
        }
    }

    override fun addListener(onPageChangeListenerHelper: ScrollPositionTracker) {
        pageChangeListener = PageScrollForwarder(onPageChangeListenerHelper)
            .also { listener ->
                pager.registerOnPageChangeCallback(listener)
            }
    }

    override fun getCount(): Int = pager.adapter?.getItemCount() ?: 0

    /**
     * With no adapter, hasItems returns false, but isEmpty also returns false because null does
     * not equal 0.
     */
    override fun isEmpty(): Boolean = pager.adapter?.getItemCount() == 0

    private class PageScrollForwarder(
        private val helper: ScrollPositionTracker
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
            // The arguments are reordered to the tracker's order, offset first and then page
            // index, and the pixel offset is dropped.
            helper.onPageScrolled(positionOffset, position)
        }

    }
}
