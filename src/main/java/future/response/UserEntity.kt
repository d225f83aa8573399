package future.response

import kotlinx.serialization.Serializable

/**
 * The futures account of the signed-in user, as getUser and createFutureUser return it.
 * mapping.toConfig turns it into UserData.
 */
@Serializable
data class UserEntity(
    val id: Int? = null,
    val accountId: String? = null,
    val userId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userType: String? = null,
    val countryCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val kycLevel: Int? = null,
    val kycNotes: String? = null,
    val isBlocked: Boolean? = null,
    val blockedReason: String? = null,
    val tradingEnabled: Boolean? = null,
    val notes: String? = null,
    val lpRefId: String? = null,
    val lpId: String? = null,
    val lpAccountId: String? = null,
    val status: String? = null,
    val createdBy: String? = null,
    val createdAt: String? = null,
    val updateBy: String? = null,
    val updatedAt: String? = null,
)
