/*
 * Handles pull-to-refresh on the overview: it shows the spinner and, only when the fragment sits
 * inside a PortfolioFragment, asks that parent's view model to rebuild the portfolio.
 */
package app.portfolio.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PortfolioRefreshListener(val refreshLayout: SwipeRefreshLayout, val fragment: PortfolioOverviewFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        refreshLayout.isRefreshing = true
        fragment.parentFragment?.let { parentFragment ->
            if (parentFragment !is PortfolioFragment) return@let
            val portfolioViewModel = parentFragment.portfolioViewModel

            // The teller refresh runs only while no verification info is loaded and the connection
            // flag is set.
            if (portfolioViewModel.userVerificationInfo.value == null) {
                if (portfolioViewModel.isConnected) {
                    portfolioViewModel.inforTeller.refresh()
                }
            }
            portfolioViewModel.createPortfolio()
        }
    }
}
