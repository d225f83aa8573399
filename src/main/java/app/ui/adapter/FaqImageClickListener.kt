/*
 * Handles a tap on an FAQ icon. An expanded row collapses to -1; otherwise this row becomes
 * expandedPosition. Then all rows redraw.
 */
package app.ui.adapter

import android.view.View

class FaqImageClickListener(private val adapter: EarningsFaqAdapter, private val selected: Boolean, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.expandedPosition = if (selected) -1 else position
        adapter.notifyDataSetChanged()
    }

}
