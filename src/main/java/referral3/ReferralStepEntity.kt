package referral3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//referral data entities
@Serializable
@SerialName("com.ralrevik.core.feature.referral.network.response.referralDetails.ReferralStepEntity")
data class ReferralStepEntity(
    val iconUrl: String? = null,
    val text: String? = null
)
