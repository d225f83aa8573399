/*
 * Fetches prerequisites only when they are absent. Configuration is refreshed only when none is
 * available, and KYC status is fetched only when no success state exists. The two checks run in
 * order and independently of each other.
 */
package app.buysell

import kotlinx.coroutines.CoroutineScope

class RefreshDataContinuation(
    private val viewModel: BuySellViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val configProvider = viewModel.configProvider
        if (configProvider.getConfiguration() == null) {
            configProvider.refresh()
        }
        if (viewModel.userProvider.getSuccessState() == null) {
            viewModel.userProvider.fetchKycStatus()
        }
    }
}
