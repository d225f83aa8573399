/*
 * A serializable trending-pack record whose fields all default to null when missing, with
 * SerialName fixing its serial class name.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.packs.response.TrendingPackResponse")
data class TrendingPackResponse(
    val heading: String? = null,
    val investorCount: Int? = null,
    val minimumInvestment: Double? = null,
    val packId: Long? = null,
    val percentChange: Double? = null
)
