/*
 * Filter request body: a date range plus pack ids and trade types, all required strings.
 */
package feature.packs.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionFilterRequest (
    @SerialName("fromDate") val from: String,
    @SerialName("toDate") val to: String,
    @SerialName("packId") val packIds: String,
    @SerialName("tradeType") val types: String
)
