package app.user.response

import kotlinx.serialization.Serializable

/** The data of api/v1/user status as the Ktor client decodes it; every field may be absent. */
@Serializable
data class UserStatusResponse2(
    val accountGuid: String? = null,
    val accountId: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val pendingEmail: String? = null,
    val mobileNumber: String? = null,
    val countryISDCode: String? = null,
    val currencyCode: String? = null,
    val kycStatus: Int? = null,
    val bankStatus: Int? = null,
    val verificationLevel: Int? = null,
    val isEmailVerified: Boolean? = null,
    val isFirstDeposit: Boolean? = null,
    val isFirstTrade: Boolean? = null,
    val isPreviouslyVerified: Boolean? = null,
    val isAccountRestricted: Boolean? = null,
    val isOutgoingTransactionLocked: Boolean? = null,
    val region: String? = null,
    val accountType: String? = null
)
