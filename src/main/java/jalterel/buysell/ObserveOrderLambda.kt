/*
 * Applies each order-submission outcome to the view model. It first folds the outcome into
 * orderState. It then logs an analytics event and, after a success, reloads the daily limit for
 * the current pair. Loading clears the previous result, error and price-updated flag, and records
 * the side, type and value of the new order.
 */
package jalterel.buysell

import app.core.Outcome
import app.core.orFalse
import kotlinx.coroutines.flow.update
import jalterel.data.QtTradeError
import jalterel.data.QtTradeResult
import ui2.Marker
import ui2.OrderSide
import ui2.OrderType

internal class ObserveOrderLambda(
    private val viewModel: QtBuySellViewModel,
    private val side: OrderSide,
    private val price: Double,
    private val orderType: OrderType,
) {
    suspend operator fun invoke(state: Outcome<String, QtTradeResult>) {
        viewModel.orderState.update {
            // Success and Failure copy only their own fields, so they keep the side, type and
            // amount set on Loading. A null debugError leaves isPriceUpdated false.
            when (state) {
                is Outcome.Loading -> it.copy(
                    progressState = Marker.Loading,
                    tradeResult = null,
                    isPriceUpdated = false,
                    errorMessage = null,
                    side = side,
                    amountOrQuantity = price,
                    type = orderType,
                )
                is Outcome.Success -> it.copy(
                    progressState = Marker.Success,
                    tradeResult = state.data,
                )
                is Outcome.Failure -> it.copy(
                    progressState = Marker.Failure,
                    errorMessage = state.message,
                    isPriceUpdated = (state.debugError as QtTradeError?)?.isPriceUpdated.orFalse(),
                )
            }
        }

        when (state) {
            is Outcome.Success -> {
                viewModel.logEvent(event = "buy_sell_orders", status = state.data?.statusCode, amount = state.data?.finalAmount)
                // A missing pair name is passed as an empty string.
                viewModel.loadDailyLimit(viewModel.uiState.value.pairInfo?.tradePairName ?: "")
            }
            is Outcome.Failure -> {
                // The status code comes from the QtTradeError. The logged amount comes from the
                // limit screen's fee summary, not from the trade result.
                val errorStatusCode = (state.debugError as QtTradeError?)?.statusCode
                val feeSummary = viewModel.limitState.value.summary
                // A buy is logged with the input amount, a sell with the input quantity
                if (side == OrderSide.Buy) {
                    viewModel.logEvent(event = "buy_sell_orders", status = errorStatusCode, amount = feeSummary?.inputAmount)
                }
                else {
                    viewModel.logEvent(event = "buy_sell_orders", status = errorStatusCode, amount = feeSummary?.inputQuantity)
                }
            }
            else -> Unit
        }
    }
}
