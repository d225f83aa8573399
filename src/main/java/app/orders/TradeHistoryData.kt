/*
 * Holds the profit and loss, price, quantity and fee of one trade.
 */
package app.orders

data class TradeHistoryData(
    val pnl: Double,
    val price: Double,
    val quantity: Double,
    val fee: Double,
)
