/*
 * Waits half a second, then reloads the transaction history with refresh enabled.
 */
package transactions

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class RefreshDataCoroutine(
    val viewModel: TransactionHistoryViewModel
) {
    suspend fun invoke() {
        delay(0.5.seconds)
        viewModel.loadData(true)
    }
}
