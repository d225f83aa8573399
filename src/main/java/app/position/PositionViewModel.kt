/*
 * Places or updates futures orders through the order repository and publishes each step to a state
 * flow that the screen observes. placeOrder picks the success text before the request starts, then
 * maps the outcomes to loading, error or success. A success also posts a position-refresh action.
 * resetState returns the order and margin results to idle, and isTpslOrder keeps its last value.
 */
package app.position

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import future.repository.FOrderRepo
import future.repository.FPositionRepo
import future.repository.WalletRepo
import future.request.FPlaceOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.core.Outcome
import app.util.formatAmount
import feature.future.FutureAction
import feature.future.FutureActionBus

class PositionViewModel(
    val repo: FOrderRepo,
    val positionRepo: FPositionRepo,
    val fWalletRepo: WalletRepo
) : ViewModel() {

    val state = MutableStateFlow(PositionState())

    fun placeOrder(request: FPlaceOrderRequest) {
        val orderType = if (request.price != null) "limit" else "market"
        val takeProfitPrice = request.takeProfitPrice
        val stopLossPrice = request.stopLossPrice
        // Take-profit wins over stop-loss, so a request with both gives true and the formatted
        // take-profit price. With neither, the text is just "limit" or "market" and the flag is
        // null.
        val (metaText, resultState) = when {
            takeProfitPrice != null -> {
                true to ui2.Result.Success(formatAmount(takeProfitPrice))
            }
            stopLossPrice != null -> {
                false to ui2.Result.Success(formatAmount(stopLossPrice))
            }
            else -> {
                null to ui2.Result.Success(orderType)
            }
        }
        // flowOn moves only the upstream repository work to IO. Collection runs in viewModelScope,
        // so it stops when the view model is cleared.
        repo.placeOrUpdateOrder(request)
            .flowOn(Dispatchers.IO)
            .onEach { outcome ->
                if (outcome is Outcome.Success) {
                    FutureActionBus.emitAction(action = FutureAction.UpdatePositions)
                    state.update {
                        it.copy(
                            orderState = resultState,
                            isTpslOrder = metaText
                        )
                    }
                } else if (outcome is Outcome.Failure) {
                    state.update { it.copy(orderState = ui2.Result.Error(outcome.message)) }
                } else {
                    state.update { it.copy(orderState = ui2.Result.Loading) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun resetState() {
        state.update {
            it.copy(
                orderState = ui2.Result.Idle,
                marginState = ui2.Result.Idle
            )
        }
    }
}
