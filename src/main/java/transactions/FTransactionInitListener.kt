/*
 * Listens on the shared future action bus for position updates and reloads the transaction history
 * with refresh enabled each time one arrives.
 */
package transactions

import feature.future.FutureAction
import feature.future.FutureActionBus
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class FTransactionInitListener (
        private val viewModel: TransactionHistoryViewModel
) {

    suspend fun startActionF() {
        val action: Flow<FutureAction.UpdatePositions> = FutureActionBus.actionFlow.asSharedFlow()
                .filterIsInstance<FutureAction.UpdatePositions>()

        // collectLatest cancels a handler still running when a newer update arrives, and each
        // action gets a new handler.
        action.collectLatest { FTransactionInitHandler(viewModel).collectAction(it) }
    }

    class FTransactionInitHandler(
            private val viewModel: TransactionHistoryViewModel
    ) {
        suspend fun collectAction(action: FutureAction.UpdatePositions) {
            // Returns early by throwing if this collection was already cancelled, so a superseded
            // update does not start a reload.
            currentCoroutineContext().ensureActive()
            viewModel.loadData(true)
        }
    }
}
