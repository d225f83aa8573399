// Plain stand-in for MoEngage's internal pull-to-refresh listener (not served here); only what the merged dispatcher cases call.
package cards.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Reloads the category and ends the refresh indicator. */
class CategoryRefreshListener(val fragment: CategoryFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadCardsForCategory(fragment.categoryName)
        fragment.swipeRefreshLayout.isRefreshing = false
    }
}
