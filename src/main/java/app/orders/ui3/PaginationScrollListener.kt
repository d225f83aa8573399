package app.orders.ui3

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common2.ClickBinder
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment

/**
 * Shows the filter bar when scrolling down onto the last loaded item and hides it when scrolling up.
 */
class PaginationScrollListener(val fragment: OrderHistoryFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Null when no layout manager is set; any other layout manager type makes the cast throw.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

        // Check if reached the end of the list
        if (dy > 0 && fragment.isLoading && linearLayoutManager != null) {
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

            // Positions are zero-based, so pageIndex 40 matches last visible position 39.
            if (lastVisibleItemPosition == fragment.currentPage - 1) {
                fragment.mBinding.toolbarBinding.root.visibility = View.VISIBLE
                (fragment.parentFragment as OrderHomeFragment).showFilterButtonsForTab(fragment.selectedTab)
                ClickBinder.bindClick(OrderHomeActions(fragment, 1), fragment.mBinding.toolbarBinding.textView)
            }
        }
        if (dy < 0) {
            fragment.mBinding.toolbarBinding.root.visibility = View.GONE
        }
    }
}
