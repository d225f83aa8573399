/*
 * Stores the selected id and the buy flag in `uiState` before calling `loadData`, so the load sees
 * the new values.
 */
package app.buysell

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SetInfoContinuation(
    private val viewModel: BuySellViewModel,
    private val value: Long,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { current ->
            current.copy(id = value, isBuy = flag)
        }
        viewModel.loadData()
    }
}
