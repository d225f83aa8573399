/*
 * Holds one user account record as immutable properties: identity, contact details, KYC level and
 * notes, blocking and trading flags, liquidity-provider references, status and audit fields. Every
 * value is a plain String, Int or Boolean, set once through the constructor. equals, hashCode and
 * toString are written by hand over all 23 properties. This gives the class value semantics like a
 * data class, though, as a plain class, it has no copy or componentN functions.
 */
package account.data

class UserData(
    val id: Int,
    val accountId: String,
    val userId: String,
    val firstName: String,
    val lastName: String,
    val userType: String,
    val countryCode: String,
    val phone: String,
    val email: String,
    val kycLevel: Int,
    val kycNotes: String,
    val isBlocked: Boolean,
    val blockedReason: String,
    val tradingEnabled: Boolean,
    val notes: String,
    val lpRefId: String,
    val lpId: String,
    val lpAccountId: String,
    val status: String,
    val createdBy: String,
    val createdAt: String,
    val updateBy: String,
    val updatedAt: String,
) {
    /**
     * Two records are equal only when every property matches, including id and the audit fields.
     * So the same user read before and after an update, with a different updatedAt, compares
     * unequal. Strings compare by content, and the checks return false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserData) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (userType != other.userType) return false
        if (countryCode != other.countryCode) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (kycLevel != other.kycLevel) return false
        if (kycNotes != other.kycNotes) return false
        if (isBlocked != other.isBlocked) return false
        if (blockedReason != other.blockedReason) return false
        if (tradingEnabled != other.tradingEnabled) return false
        if (notes != other.notes) return false
        if (lpRefId != other.lpRefId) return false
        if (lpId != other.lpId) return false
        if (lpAccountId != other.lpAccountId) return false
        if (status != other.status) return false
        if (createdBy != other.createdBy) return false
        if (createdAt != other.createdAt) return false
        if (updateBy != other.updateBy) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Folds the same 23 properties in the same order as equals, so equal records always hash
     * alike. Each step is result = 31 * result + field hash, wrapping on Int overflow. Ints such
     * as id and kycLevel enter as their own value, and Booleans use the JVM hashes 1231 for true
     * and 1237 for false. Adding a property means changing equals, hashCode and toString together.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + accountId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + userType.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + kycLevel
        result = 31 * result + kycNotes.hashCode()
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + blockedReason.hashCode()
        result = 31 * result + tradingEnabled.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + lpRefId.hashCode()
        result = 31 * result + lpId.hashCode()
        result = 31 * result + lpAccountId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updateBy.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    /**
     * Renders every property by name, including phone, email and notes, under the label FUserData.
     */
    override fun toString(): String {
        return "FUserData(id=$id, accountId=$accountId, userId=$userId, firstName=$firstName, lastName=$lastName, userType=$userType, countryCode=$countryCode, phone=$phone, email=$email, kycLevel=$kycLevel, kycNotes=$kycNotes, isBlocked=$isBlocked, blockedReason=$blockedReason, tradingEnabled=$tradingEnabled, notes=$notes, lpRefId=$lpRefId, lpId=$lpId, lpAccountId=$lpAccountId, status=$status, createdBy=$createdBy, createdAt=$createdAt, updateBy=$updateBy, updatedAt=$updatedAt)"
    }
}
