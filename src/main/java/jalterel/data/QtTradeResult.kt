/*
 * Outcome of an order: amount, quantity, price, side, type, status code and new coins.
 */
package jalterel.data

import jalteRel.OrderSide
import jalteRel.OrderType

data class QtTradeResult(
    val finalAmount: Double,
    val quantity: Double,
    val price: Double,
    val side: OrderSide,
    val type: OrderType,
    val statusCode: Int,
    val newCoins: List<TrendingPairData>
)
