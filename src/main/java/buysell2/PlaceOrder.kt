/*
 * Builds a place-order request from the constructor values and the view model's current pair,
 * submits it through the order repository, and mirrors each outcome into uiState. placeOrder
 * builds the request, then collects the repository flow in viewModelScope. Each Loading, Failure
 * or Success emission rewrites backEnabled, enableButtons and, once finished, actionExecutedInfo.
 * Success also broadcasts an UpdatePositions action on FutureActionBus.
 */
package buysell2

import app.core.Outcome
import app.futures.enums.ExecutionType
import app.futures.enums.OrderSide
import app.log.Logger2
import feature.future.FutureAction
import feature.future.FutureActionBus
import future.request.FPlaceOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import ui2.OrderType

/**
 * datum is sent as the leverage and limitQuantity as the quantity; price, stopLossPrice and
 * takeProfitPrice may be null and pass through unchanged.
 */
class PlaceOrder(
    private val viewModel: BuySellViewModel,
    private val ot: OrderType,
    private val datum: Int,
    private val limitQuantity: Double,
    private val price: Double?,
    private val buyOrderOrSellOrder: OrderSide,
    private val stopLossPrice: Double?,
    private val takeProfitPrice: Double?
) {

    fun placeOrder() {
        // When currentPairId is null, nothing is sent and no state changes. ot.value is
        // upper-cased and looked up with ExecutionType.valueOf, which throws
        // IllegalArgumentException for a value with no matching constant.
        viewModel.currentPairId?.let { orderPrice ->
            val orderType = ExecutionType.valueOf(
                ot.value.uppercase()
            )
            val request = FPlaceOrderRequest(
                quantity = limitQuantity,
                side = buyOrderOrSellOrder.name,
                pair = orderPrice,
                orderType = orderType.name,
                leverage = datum,
                price = price,
                formType = "ORDER_FORM",
                stopLossPrice = stopLossPrice,
                takeProfitPrice = takeProfitPrice
            )

            // flowOn moves only the upstream repository work to IO; onEach and the state updates
            // run in viewModelScope's context.
            viewModel.orderRepo.placeOrUpdateOrder(
                request
            ).flowOn(Dispatchers.IO)
                .onEach {
                    // Loading turns both flags off, and Failure or Success turns them back on, so
                    // they stay off while the request is pending.
                    when (it) {
                        is Outcome.Failure -> {
                            Logger2.forest.debug(
                                "${it.debugError}\n${it.errorData}\n${it.message} "
                            )
                            // In actionExecutedInfo, first and third are both false here and both
                            // true on success; second holds a title and the outcome's message.
                            viewModel.uiState.update { old ->
                                old.copy(
                                    backEnabled = true,
                                    enableButtons = true,
                                    actionExecutedInfo = Triple(
                                        first = false,
                                        second = Pair("Error", it.message),
                                        third = false
                                    )
                                )
                            }
                        }
                        is Outcome.Loading -> {
                            Logger2.forest.debug(
                                it.toString()
                            )
                            viewModel.uiState.update { old ->
                                old.copy(
                                    backEnabled = false,
                                    enableButtons = false,
                                )

                            }
                        }

                        is Outcome.Success -> {
                            Logger2.forest.debug(
                                it.data.toString()
                            )
                            // The bus action is emitted before the success state is written.
                            FutureActionBus.emitAction(FutureAction.UpdatePositions)
                            // currentPairId is read again at emission time, so the message shows
                            // the pair current then, which may differ from the one ordered.
                            viewModel.uiState.update { v ->
                                v.copy(
                                    backEnabled = true,
                                    enableButtons = true,
                                    actionExecutedInfo = Triple(
                                        true,
                                        Pair(
                                            "Order Placed Successfully",
                                            "${viewModel.currentPairId} pair has been placed successfully."
                                        ),
                                        true
                                    )
                                )
                            }
                        }

                    }
                }.launchIn(viewModel.viewModelScope)
        }
    }
}
