/*
 * Maps one balance outcome onto the UI state. Success stores the balance with a success marker,
 * failure clears the balance and records the error message, and any other outcome only sets the
 * marker to loading.
 */
package feature.future.wallet

import account.data.BalanceData
import app.core.Outcome
import kotlinx.coroutines.flow.update
import ui2.Marker

data class ListenBalance(
    private val update: Outcome<*, *>,
    private val viewModel: FWalletViewModel
) {

    fun run() = with(viewModel) {
        when (update) {
            is Outcome.Success<*> ->
                uiState.update {
                    // The cast expects a successful outcome to carry BalanceData; any other data
                    // throws ClassCastException here.
                    it.copy(
                        progressState = Marker.Success,
                        balance = update.data as BalanceData
                    )
                }

            is Outcome.Failure ->
                uiState.update {
                    it.copy(
                        progressState = Marker.Error,
                        balance = null,
                        errorMessages = update.message
                    )
                }

            else -> uiState.update { it.copy(progressState = Marker.Loading) }
        }
    }
}
