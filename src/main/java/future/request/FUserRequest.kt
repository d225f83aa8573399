package future.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mobileNumber travels under the JSON key "phone". The secondary constructor takes kycLevel first,
 * so its argument order differs from the primary one.
 */
@Serializable
data class FUserRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val kycLevel: Int,
    val countryCode: String,
    @SerialName("phone") val mobileNumber: String,
    val status: String? = null,
    val accountId: String,
) {
    // Requests built in code always carry the "ACTIVE" status; a missing status when decoding stays null.
    constructor(
        kycLevel: Int,
        firstName: String,
        lastName: String,
        email: String,
        countryCode: String,
        mobileNumber: String,
        accountId: String,
    ) : this(firstName, lastName, email, kycLevel, countryCode, mobileNumber, "ACTIVE", accountId)
}
