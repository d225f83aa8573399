/*
 * Converts a UserEntity into UserData field by field. A missing text field becomes an empty
 * string, a missing kycLevel goes through orZeroInt, and a missing flag goes through orFalse.
 */
package mapping

import account.data.UserData
import app.core.orFalse
import app.core.orZeroInt
import future.response.UserEntity

class ConfigMapKt {
fun toConfig(src: UserEntity): UserData {
    // id is the only field forced with !!, so a null id throws NullPointerException and no
    // UserData is returned.
    return UserData(
        id = src.id!!,
        accountId = src.accountId ?: "",
        userId = src.userId ?: "",
        firstName = src.firstName ?: "",
        lastName = src.lastName ?: "",
        userType = src.userType ?: "",
        countryCode = src.countryCode ?: "",
        phone = src.phone ?: "",
        email = src.email ?: "",
        kycLevel = src.kycLevel.orZeroInt(),
        kycNotes = src.kycNotes ?: "",
        isBlocked = src.isBlocked.orFalse(),
        blockedReason = src.blockedReason ?: "",
        tradingEnabled = src.tradingEnabled.orFalse(),
        notes = src.notes ?: "",
        lpRefId = src.lpRefId ?: "",
        lpId = src.lpId ?: "",
        lpAccountId = src.lpAccountId ?: "",
        status = src.status ?: "",
        createdBy = src.createdBy ?: "",
        createdAt = src.createdAt ?: "",
        updateBy = src.updateBy ?: "",
        updatedAt = src.updatedAt ?: ""
    )
}
}
