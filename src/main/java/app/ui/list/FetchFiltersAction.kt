/*
 * Loads filter options from the wallet repository into the view model's uiState.
 */
package app.ui.list

import kotlinx.coroutines.flow.update

internal class FetchFiltersAction(private val viewModel: CryptoHistoryViewModel){
    suspend fun invoke() {
        val filters = viewModel.walletRepo.fetchWallets()
        // On failure uiState is left unchanged, so earlier filter data stays.
        if (filters.isSuccess) viewModel.uiState.update {
            it.copy(cryptoTxnFilterData = filters.value.getOrNull())
        }
    }
}
