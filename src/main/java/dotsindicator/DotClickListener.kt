/*
 * Moves the indicator's pager to this dot's position on click, but only when dots are clickable
 * and the pager has that many pages.
 */
package dotsindicator

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class DotClickListener(val indicator: SpringDotsIndicator, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
            indicator.pager!!.setCurrentItem(position)
        }
    }
}
