/*
 * Sends a statement request for the given history filter. It puts the result into the wallet state
 * as toast info, then clears it after one second. The clear runs only if the coroutine is still
 * active after the delay.
 */
package feature.future.wallet

import feature.future.toStatusTriple
import account.data.HistoryFilter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SendStatementAction(
    private val viewModel: FWalletViewModel, private val request: HistoryFilter,
) {
    suspend operator fun invoke() {
        val result = viewModel.statementRepo.sendStatement(request)
        viewModel.uiState.update { it.copy(statementToastInfo = result.toStatusTriple()) }
        delay(1.seconds)
        viewModel.uiState.update { it.copy(statementToastInfo = null) }
    }
}
