/*
 * Declares the callbacks a coin list sends: refresh, retry, loading changes and a selected coin.
 */
package app.portfolio.ui

import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

interface PortfolioCoinsListListener {
    fun onRefresh()
    fun onLoadingChanged(isLoading: Boolean)
    fun onRetry()
    fun onCoinSelected(item: PortfolioCoinItem)
}
