/*
 * Adds one coin to the selected filters and then rebuilds the paged list.
 */
package app.ui.list

import declaration.SheetDataType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SetSelectedFilterAction(
    val filterName: String,
    private val viewModel: CryptoHistoryViewModel,
) {
    suspend fun invoke() {
        // Read before update, so the coin check uses this snapshot of uiState.
        val selectedTypes = viewModel.uiState.value.selectedFilters.coins

        viewModel.uiState.update {
            val coins = if(selectedTypes.isNotEmpty()) {
                // A coin already present by uniqueId is not added twice: with [BTC], "BTC" keeps
                // [BTC] and "ETH" gives [BTC, ETH].
                if (selectedTypes.any { item -> item.uniqueId == filterName }) selectedTypes
                else selectedTypes.toMutableList()
                    .apply {
                        add(SheetDataType(title = filterName, uniqueId = filterName))
                    }
            } else listOf(SheetDataType(title = filterName, uniqueId = filterName))
            val selectedFilters = it.selectedFilters.copy(
                coins = coins,
            )
            it.copy(
                isFiltersApplied = filterName.isNotEmpty(),
                selectedFilters = selectedFilters,
            )
        }

        // The list is reloaded 300 ms after the filters change.
        delay(300)

        viewModel.reloadTransactions()
    }
}
