/*
 * Toggles a shadow background on the fragment's content layout by scroll direction: it is shown
 * while scrolling down and removed otherwise.
 */
package app.ui.summary

import android.view.View
import androidx.core.content.res.ResourcesCompat
import ralrevik.application.R
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment

class ScrollShadowListener(val fragment: OrderSummaryFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only a strictly growing scrollY adds the shadow; an equal or smaller value clears it.
        if (scrollY > oldScrollY) {
            fragment.binding.contentLayout.background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.shadow_drawable, null)
        } else {
            fragment.binding.contentLayout.background = null
        }
    }
}
