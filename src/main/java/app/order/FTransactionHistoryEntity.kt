/*
 * Holds one transaction-history record for kotlinx.serialization; every field is nullable with a
 * null default, so partial payloads still decode.
 */
package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.orders.FTransactionHistoryEntity")
data class FTransactionHistoryEntity(
    val id: Int? = null,
    val time: String? = null,
    val type: String? = null,
    val amount: Double? = null,
    val asset: String? = null,
    val symbol: String? = null,
    val contractType: String? = null,
    val iconUrl: String? = null
)
