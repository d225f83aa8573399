/*
 * Refreshes the wallet balance and copies the outcome into UI state. Failure sets an Error marker
 * and the failure message, success sets Success and clears the message, and Loading only raises
 * balanceLoading. It returns early while a load is flagged or when user data is absent.
 */
package buysell2

import app.core.Outcome
import app.core.orFalse
import kotlinx.coroutines.flow.update
import ui2.Marker

class LoadBalanceJob(
    private val viewModel: BuySellViewModel
) {
    suspend fun run() {
        // Prevents overlapping refreshes while an earlier Loading outcome is still flagged.
        if (viewModel.uiState.value.balanceLoading.orFalse()) return
        if (viewModel.uiState.value.fUserData == null) return

        when (val balance = viewModel.wallet.refreshBalance()) {
            is Outcome.Failure<*> -> {
                // Checked again because refreshBalance suspends and user data may be cleared
                // meanwhile; in that case no error is shown.
                if (viewModel.uiState.value.fUserData != null) {
                    viewModel.uiState.update {
                        it.copy(
                            progressState = Marker.Error,
                            balanceLoading = false,
                            errorMessage = balance.message
                        )
                    }
                }
            }

            is Outcome.Loading -> {
                viewModel.uiState.update { it.copy(balanceLoading = true) }
            }

            is Outcome.Success<*> -> {
                viewModel.uiState.update {
                    it.copy(
                        progressState = Marker.Success,
                        balanceLoading = false,
                        errorMessage = ""
                    )
                }
            }
        }
    }
}
