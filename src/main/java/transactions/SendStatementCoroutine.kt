/*
 * Sends a statement for the given history filter and briefly puts the result into the UI state's
 * toast field.
 */
package transactions

import account.data.HistoryFilter
import feature.future.toStatusTriple
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SendStatementCoroutine (
    private val statement: HistoryFilter?,
    val viewModel: TransactionHistoryViewModel
) {
        // Shows the statement toast for one second, then clears it.
        suspend fun invoke() {
            // A null filter sends nothing and leaves the toast unchanged.
            statement?.let { statement ->
                val result = viewModel.statementRepository.sendStatement(statement)
                viewModel.uiState.update { it.copy(statementToastInfo = result.toStatusTriple()) }
                delay(1.seconds)
                // update copies the current state, so other fields changed during the delay are
                // kept.
                viewModel.uiState.update { it.copy(statementToastInfo = null) }
            }
        }
}
