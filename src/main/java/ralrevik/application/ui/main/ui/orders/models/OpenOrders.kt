/*
 * Holds one order's fields as a data record, with quantities, price and amounts kept as BigDecimal
 * and percentFilled as a Double.
 */
package ralrevik.application.ui.main.ui.orders.models

import java.math.BigDecimal

/**
 * Only percentFilled is a var, so it can change after construction, and because data-class
 * equality covers every constructor field, changing it also changes equals and hashCode.
 */
data class OpenOrders(
    val orderId: Long,
    val orderDate: String,
    val fromCurrency: String,
    val toCurrency: String,
    val orderType: String,
    val side: String,
    val status: String,
    val source: String,
    val triggerCondition: String,
    val expiry: String,
    val filledQuantity: BigDecimal,
    val totalQuantity: BigDecimal,
    var percentFilled: Double,
    val price: BigDecimal,
    val amount: BigDecimal,
    val filledAmount: BigDecimal
)
