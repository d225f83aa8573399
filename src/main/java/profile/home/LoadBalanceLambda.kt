/*
 * Fetches the balance through the wallet repository's hasTransactionPin result and writes either
 * the balance or the error message into the UI state.
 */
package profile.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.core.ResultOutcome

class LoadBalanceLambda(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.walletRepository.hasTransactionPin()) {
            is ResultOutcome.SuccessOutcome -> {
                // If data or its balance is null, the earlier fiatBalance is kept rather than
                // cleared.
                viewModel.uiState.update { it.copy(fiatBalance = result.data?.balance ?: it.fiatBalance) }
            }

            is ResultOutcome.ErrorOutcome -> {
                viewModel.uiState.update { it.copy(errorMessage = result.message) }
            }
        }
    }
}
