/*
 * Connects the coins list's events to its parent portfolio screen. A selected coin is emitted into
 * the parent's view model flow on a background coroutine. Loading changes switch between the list
 * and the no-data layout. Refresh and retry each hide the keyboard and open a bottom sheet on the
 * parent's child fragment manager. Every parent-dependent action is skipped when the coins
 * fragment's parent is not a PortfolioFragment.
 */
package app.portfolio.ui

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.auth.CodingUtils
import kotlinx.coroutines.launch
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import kotlinx.coroutines.Dispatchers

class PortfolioCoinCallbacks(val fragment: PortfolioCoinsFragment) : PortfolioCoinsListListener {


    override fun onCoinSelected(value: PortfolioCoinItem) {
        (fragment.parentFragment as? PortfolioFragment)?.apply {
            val viewModel = portfolioViewModel
            // Launching in the view model's own scope ties the emission to the view model's
            // lifetime, and exceptions thrown inside go to the shared exceptionHandler.
            viewModel.viewModelScope.launch(Dispatchers.Default + PortfolioViewModel.exceptionHandler) {
                viewModel.selectedCoin.emit(value)
            }
        }
    }

    override fun onLoadingChanged(value: Boolean) {
        // The two views always get opposite visibility: true hides the list and shows the no-data
        // layout, and false does the reverse.
        fragment.portfolioCoinsBinding.itemList.isVisible = !value
        fragment.portfolioCoinsBinding.noDataLayout.root.isVisible = value
    }

    override fun onRefresh() {
        (fragment.parentFragment as? PortfolioFragment)?.apply {
            CodingUtils.hideKeyboard(requireActivity())
            CoinActionSheet().show(childFragmentManager, CoinActionSheet.TAG)
        }
    }

    override fun onRetry() {
        (fragment.parentFragment as? PortfolioFragment)?.apply {
            CodingUtils.hideKeyboard(requireActivity())
            PortfolioSheetFragment().show(childFragmentManager, PortfolioSheetFragment.TAG)
        }
    }
}
