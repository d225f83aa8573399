/*
 * Immutable snapshot of one order's execution: progress, result or error, plus the side, size,
 * type and quote used; defaults mean no order yet.
 */
package jalterel.buysell

import jalterel.data.QtTradeResult
import ui2.Marker
import ui2.OrderSide
import ui2.OrderType

data class OrderExecutionUiState(
    val progressState: Marker = Marker.Undefined,
    val tradeResult: QtTradeResult? = null,
    val isPriceUpdated: Boolean = false,
    val errorMessage: String? = null,
    val side: OrderSide = OrderSide.Buy,
    val amountOrQuantity: Double = 0.0,
    val type: OrderType = OrderType.Market,
    val selectedQuote: String = ""
)
