/*
 * One slab with an optional amount title and percentage, each null when the field is absent.
 */
package referral3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.referral.network.response.referralDetails.SlabEntity")
data class SlabEntity(
    val amountTitle: String? = null,
    val percentage: Double? = null
)
