/*
 * Holds one fill of an order: size, price, amount, a fee breakdown and its currency, and a
 * creation time; unset numbers are null or zero.
 */
package ralrevik.application.ui.exchange.models

import java.math.BigDecimal

data class OrderFills(
    var orderid: Long = 0,
    var size: BigDecimal? = null,
    var price: BigDecimal? = null,
    var amount: BigDecimal? = null,
    var feesType: String = "",
    var fees: BigDecimal? = null,
    var gst: BigDecimal? = null,
    var tds: BigDecimal? = null,
    var intradayFees: BigDecimal? = null,
    var totalFees: BigDecimal? = null,
    var feeCurrency: String = "",
    var createDate: Long = 0
)
