/*
 * Immutable value holding a referral's image, link, code and text.
 */
package app.referral

data class UserReferral(
    val referralImage: String,
    val referralLink: String,
    val referralCode: String,
    val referralText: String
)
