/*
 * Drives the indicator's spring animation from scroll positions, using the dot list as the count
 * and ignoring selection changes.
 */
package dotsindicator

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class SpringDotsScroller(val indicator: SpringDotsIndicator) : ScrollPositionTracker() {

    override fun onSelectionChanged() {
        // ignore selection changed
    }

    override fun getCount(): Int {
        return indicator.dots.size
    }

    override fun onScrollOffset(viewCurrentX: Float, dotPosition: Int) {
        // The target x is the fraction times one dot size plus two spacings, offset by the left
        // edge of the dot's parent.
        val start =
            (indicator.dotsSize + indicator.dotsSpacing * 2) * viewCurrentX + (indicator.dots[dotPosition].parent as ViewGroup).left
        indicator.springAnimation?.animateToFinalPosition(start)
    }
}
