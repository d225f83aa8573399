/*
 * Holds one trade-history record for kotlinx.serialization, with every field nullable and
 * defaulting to null, so keys missing from the input decode as null instead of failing.
 */
package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.orders.FTradeHistoryEntity")
data class FTradeHistoryEntity(
    val id: Int? = null,
    val time: String? = null,
    val symbol: String? = null,
    val type: String? = null,
    val side: String? = null,
    val price: Double? = null,
    val quantity: Double? = null,
    val role: String? = null,
    val fee: Double? = null,
    val realizedProfit: Double? = null,
    val contractType: String? = null,
    val clientOrderId: String? = null,
    val iconUrl: String? = null,
)
