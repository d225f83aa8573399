/*
 * Describes one fee or TDS entry decoded from JSON, renaming keys such as fee to percentage.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeeTdsResponse(
    val id: Long? = null,
    @SerialName("fee")
    val percentage: Double? = null,
    @SerialName("feeDescription")
    val description: String? = null,
    @SerialName("feeTitle")
    val title: String? = null,
    val feeCode: String? = null,
    val sequence: Int? = 0
)
