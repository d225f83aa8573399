/*
 * Sets the top bar's elevation by scroll position: 0 when item 0 is fully visible, 8 otherwise.
 */
package app.exchange.coinlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ElevationScrollListener(
    val fragment: TrendingFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val lm = recyclerView.layoutManager
        if (lm is LinearLayoutManager) {
            // Position of the first completely visible item
            val idx = lm.findFirstCompletelyVisibleItemPosition()
            val b = fragment.binding ?: throw UninitializedPropertyAccessException("binding")
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
            // which also raises the bar. This runs only on scroll state changes.
            if (idx == 0) {
                b.topBar.root.elevation = 0f
            } else {
                b.topBar.root.elevation = 8f
            }
        }
    }
}
