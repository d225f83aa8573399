package app.trade.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import future.repository.FOrderRepo
import future.repository.FPositionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import ui2.Result

/**
 * View model for the open orders screen.
 *
 * Manages:
 * - Cancel order operations
 * - TP/SL detail data loading
 * - UI state (current pair ID, results, etc.)
 */
class OpenOrdersViewModel(
    private val repo: FOrderRepo,
    internal val positionRepo: FPositionRepo,
) : ViewModel() {
    /**
     * This is the single state holder. Collectors change it through update, which applies each
     * copy atomically.
     */
    val uiState = MutableStateFlow(OpenOrdersUiState())

    /** Drops the TP/SL selection, which closes the TP/SL sheet. */
    fun clearTpSlState() {
        uiState.update { it.copy(tpSlData = Result.Idle, tpSlPairInfo = null) }
    }

    /** Cancels one open order; cancelPairId marks it while the request runs, pairId names it in the result. */
    fun cancelOrderByAPI(clientOrderId: String, pairId: String) {
        CancelOrderFlow(repo.cancelOpenOrder(clientOrderId).flowOn(Dispatchers.IO), this, pairId, clientOrderId)
            .launchIn(viewModelScope)
    }
}
