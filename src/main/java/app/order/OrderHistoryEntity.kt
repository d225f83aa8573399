/*
 * Holds one order-history record decoded with kotlinx.serialization. Every field is nullable and
 * defaults to null, so any subset of keys may be missing from the input. Prices and quantities
 * stay as strings, so nothing here parses or rounds them. toString is written by hand and lists
 * the fields in a fixed order.
 */
package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName below differs from the Kotlin class name. Descriptors and polymorphic type tags
 * use it, so renaming the class leaves the serialized identity unchanged.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.orders.FOrderHistoryEntity")
data class OrderHistoryEntity(
    val clientOrderId: String? = null,
    val updatedAt: String? = null,
    val symbol: String? = null,
    val type: String? = null,
    val isIsolated: Boolean? = null,
    val side: String? = null,
    val price: String? = null,
    val avgPrice: String? = null,
    val origQty: String? = null,
    val cumQty: String? = null,
    val executedQty: String? = null,
    val reduceOnly: Boolean? = null,
    val status: String? = null,
    val leverage: Int? = null,
    val subType: String? = null,
    val contractType: String? = null,
    val iconUrl: String? = null
) {
    /**
     * Prints the prefix "FOrderHistoryEntity(" rather than the class name. Null fields print as
     * "null", so an empty instance gives "FOrderHistoryEntity(clientOrderId=null, ...,
     * iconUrl=null)".
     */
    override fun toString(): String = buildString {
        append("FOrderHistoryEntity(")
        append("clientOrderId=").append(this@OrderHistoryEntity.clientOrderId)
        append(", updatedAt=").append(this@OrderHistoryEntity.updatedAt)
        append(", symbol=").append(this@OrderHistoryEntity.symbol)
        append(", type=").append(this@OrderHistoryEntity.type)
        append(", isIsolated=").append(this@OrderHistoryEntity.isIsolated)
        append(", side=").append(this@OrderHistoryEntity.side)
        append(", price=").append(this@OrderHistoryEntity.price)
        append(", avgPrice=").append(this@OrderHistoryEntity.avgPrice)
        append(", origQty=").append(this@OrderHistoryEntity.origQty)
        append(", cumQty=").append(this@OrderHistoryEntity.cumQty)
        append(", executedQty=").append(this@OrderHistoryEntity.executedQty)
        append(", reduceOnly=").append(this@OrderHistoryEntity.reduceOnly)
        append(", status=").append(this@OrderHistoryEntity.status)
        append(", leverage=").append(this@OrderHistoryEntity.leverage)
        append(", subType=").append(this@OrderHistoryEntity.subType)
        append(", contractType=").append(this@OrderHistoryEntity.contractType)
        append(", iconUrl=").append(this@OrderHistoryEntity.iconUrl)
        append(")")
    }
}
