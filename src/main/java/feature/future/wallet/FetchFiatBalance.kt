/*
 * Collects the wallet repository's state flow on the IO dispatcher and writes each result's fiat
 * balance and success flag into the UI state, for as long as the view model's scope lives.
 */
package feature.future.wallet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

data class FetchFiatBalance(private val viewModel: FWalletViewModel) {

    fun run() = with(viewModel) {
        walletRepo.walletStateFlow()
            .flowOn(Dispatchers.IO)
            .onEach { update ->
                uiState.update {
                    // A failed result sets fiatBalance to null and the fetched flag to false, so a
                    // failure and a missing balance look the same.
                    it.copy(
                        fiatBalance = update.getOrNull()?.balance,
                        isFiatBalanceFetched = update.isSuccess
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
