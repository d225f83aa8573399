/*
 * Rebuilds the portfolio when connectivity changes, provided the screen is visible, online and not
 * already loading.
 */
package app.portfolio.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class MonitorInternetConnectionCoroutine(private val viewModel: PortfolioViewModel) {

    /**
     * coroutine for monitor internet connection
     *
     * */
    suspend fun run() {

        viewModel.networkMonitor.observeOnline().distinctUntilChanged().collectLatest { connected ->
            viewModel.isConnected = connected
            // collectLatest cancels this wait if another value arrives, so only a state that lasts
            // 300 ms can trigger a rebuild.
            delay(300L)
            if (viewModel.isVisible && viewModel.isConnected && viewModel.portfolioEvents.value != PortfolioViewModel.PortfolioEvent.Loading) {
                viewModel.createPortfolio()
            }
        }
    }
}
