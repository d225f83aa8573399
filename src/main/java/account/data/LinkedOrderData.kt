package account.data

import app.futures.enums.OrderKind
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.futures.enums.OrderSource
import app.futures.enums.OrderStatus
import app.futures.enums.SimpleExecutionType

/**
 * Linked through linkId. Unlike OpenOrderData, it has status and take-profit/stop-loss prices,
 * and it declares subType before linkType.
 */
data class LinkedOrderData(
    val clientOrderId: String,
    val time: Long,
    val symbol: String,
    val contractType: String,
    val type: SimpleExecutionType,
    val side: OrderSide,
    val price: Double,
    val orderAmount: Double,
    val filledAmount: Double,
    val linkId: String,
    val subType: OrderLegType,
    val linkType: OrderKind,
    val takeProfitPrice: Double,
    val stopLossPrice: Double,
    val status: OrderStatus,
    val placeType: OrderSource,
)
