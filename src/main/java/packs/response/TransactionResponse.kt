/*
 * Holds pack history records and a record total; missing data decodes as an empty list.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse(
    @SerialName("totalRecord")
    val totalRecord: Int? = null,
    @SerialName("data")
    val data: List<PackHistoryResponse> = emptyList(),
)
