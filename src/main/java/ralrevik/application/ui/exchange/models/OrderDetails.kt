/*
 * Holds one order's fields as mutable properties, each with a default, so an empty instance can be
 * built and filled in later; equals and hashCode follow the current values.
 */
package ralrevik.application.ui.exchange.models

import java.math.BigDecimal

data class OrderDetails(
    var id: Long = 0,
    var type: String = "",
    var size: BigDecimal? = null,
    var side: String = "",
    var openQty: BigDecimal? = null,
    var executedQty: BigDecimal? = null,
    var cancelQty: BigDecimal? = null,
    var price: BigDecimal? = null,
    var orderValue: BigDecimal? = null,
    var openOrderValue: BigDecimal? = null,
    var totalFees: BigDecimal? = null,
    var totalGST: BigDecimal? = null,
    var avgExecutedPrice: BigDecimal? = null,
    var effectivePrice: BigDecimal? = null,
    var tradePair: String = "",
    var feeCurrency: String = "",
    var createDate: Long = 0,
    var status: String = "",
    var orderStatus: Int = 0,
    var marketOrderAmount: BigDecimal? = null,
    var totalTDS: BigDecimal? = null,
)
