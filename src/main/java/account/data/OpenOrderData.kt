package account.data

import app.futures.enums.OrderKind
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.futures.enums.OrderSource
import app.futures.enums.SimpleExecutionType

/**
 * Here linkType precedes subType, the reverse of LinkedOrderData, so positional construction must
 * follow this order.
 */
data class OpenOrderData(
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
    val linkType: OrderKind,
    val subType: OrderLegType,
    val placeType: OrderSource,
    val iconUrl: String,
)
