/*
 * Sets hasNoOpenOrders from whether any open order's symbol matches the current pair, with a
 * missing list counting as none, and ends open-order loading.
 */
package buysell2

import kotlinx.coroutines.flow.update

class HandleOpenOrdersJob(
    private val viewModel: BuySellViewModel
) {
    fun run() {
        if (viewModel.uiState.value.fUserData == null) return
        val hasNoOpenOrders = viewModel.uiState.value.listOfOpenOrders
            ?.filter { it.symbol == viewModel.currentPairId } ?: emptyList()

        viewModel.uiState.update {
            it.copy(openOrdersLoading = false, hasNoOpenOrders = hasNoOpenOrders.isEmpty())
        }
    }
}
