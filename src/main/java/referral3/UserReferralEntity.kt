/*
 * Holds a user's referral image, link, code and text as optional strings, each null when not
 * supplied.
 */
package referral3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.referral.network.response.referralDetails.UserReferralEntity")
data class UserReferralEntity(
    val referralImage: String? = null,
    val referralLink: String? = null,
    val referralCode: String? = null,
    val referralText: String? = null
)
