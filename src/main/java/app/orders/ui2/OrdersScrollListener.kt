/*
 * Shows the fragment's loading header when a downward scroll reaches the last loaded row after
 * paging reports its end, and hides the header on any upward scroll. It reads canLoadMore,
 * itemCount and binding from the OpenOrdersFragment that setupList attaches it to.
 */
package app.orders.ui2

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common2.clickWithDebounce
import ralrevik.application.R
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment

class OrdersScrollListener internal constructor(private val fragment: OpenOrdersFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        (recyclerView.layoutManager as LinearLayoutManager?).let { layoutManager ->
            when {
                dy > 0 -> {
                    // Scroll down
                    if (fragment.canLoadMore) {
                        // Reached the last item of the list
                        if (layoutManager?.findLastVisibleItemPosition() == fragment.itemCount - 1) {
                            fragment.binding.loadingHeader.root.visibility = View.VISIBLE
                            (fragment.parentFragment as OrderHomeFragment).showFilterButtonsForTab(
                                0
                            )
                            // The click handler is set again each time this branch runs; a tap
                            // opens the orders filter bottom sheet.
                            fragment.binding.loadingHeader.textView.clickWithDebounce {
                                fragment.findNavController()
                                    .navigate(R.id.bottom_sheet_orders_filter)
                            }
                        }
                    }
                }
                dy < 0 -> {
                    fragment.binding.loadingHeader.root.visibility = View.GONE
                }
            }
        }
    }
}
