/*
 * Holds an optional slab list and an optional example, both left null when missing from the input.
 */
package referral3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.referral.network.response.referralDetails.ReferralStructureEntity")
data class ReferralStructureEntity(
    val slabs: List<SlabEntity>? = null,
    val example: ExampleEntity? = null
)
