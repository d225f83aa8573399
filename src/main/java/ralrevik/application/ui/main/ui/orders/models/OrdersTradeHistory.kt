/*
 * Holds one executed trade of an order as an immutable value, with money amounts as BigDecimal and
 * date, currencies, side and source as strings.
 */
package ralrevik.application.ui.main.ui.orders.models

import java.math.BigDecimal

/**
 * Generated equality uses BigDecimal.equals, which compares scale, so prices 1.0 and 1.00 make
 * otherwise identical trades unequal.
 */
data class OrdersTradeHistory(
    val tradeId: Long,
    val orderId: Long,
    val tradeDate: String,
    val fromCurrency: String,
    val toCurrency: String,
    val side: String,
    val executedPrice: BigDecimal,
    val filledQuantity: BigDecimal,
    val filledAmount: BigDecimal,
    val tds: BigDecimal,
    val gst: BigDecimal,
    val makerFees: BigDecimal,
    val takerFees: BigDecimal,
    val intradayFees: BigDecimal,
    val totalFees: BigDecimal,
    val totalAmount: BigDecimal,
    val source: String
)
