/*
 * Immutable record of one trade, with execution type, side and liquidity role held as enums rather
 * than strings.
 */
package account.data

import app.futures.enums.ExecutionType
import app.futures.enums.LiquidityRole
import app.futures.enums.OrderSide

/**
 * As a data class, equality and hashCode cover all thirteen fields.
 */
data class FTradeHistoryData(
    val id: Int,
    val time: Long,
    val symbol: String,
    val type: ExecutionType,
    val side: OrderSide,
    val price: Double,
    val quantity: Double,
    val role: LiquidityRole,
    val fee: Double,
    val realizedProfit: Double,
    val contractType: String,
    val clientOrderId: String,
    val iconUrl: String
)
