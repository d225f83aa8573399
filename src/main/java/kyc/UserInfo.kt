/*
 * Holds a user's account, contact, verification and restriction fields, and turns the KYC status
 * and verification level into a display label.
 */
package kyc

import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import kycmodel.AccountType

data class UserInfo(
    val accountGuid: String,
    val bankStatus: FlowStep,
    val currencyCode: String,
    val email: String,
    val isEmailVerified: Boolean,
    val isFirstDeposit: Boolean,
    val isFirstTrade: Boolean,
    val isPreviouslyVerified: Boolean,
    val kycStatus: PriorityLevel,
    val name: String,
    val pendingEmail: String,
    val verificationLevel: Int,
    val countryISDCode: String,
    val mobileNumber: String,
    val accountId: Long,
    val isOutgoingTransactionLocked: Boolean,
    val isAccountRestricted: Boolean,
    /** Country code of the account's region; empty when the status names none. */
    val region: String,
    /** Null when the status names no known type. */
    val accountType: AccountType?,
) {
    /**
     * The when has no else branch, so adding a PriorityLevel constant stops this compiling until
     * the new constant gets a label.
     */
    fun statusLabel(): String = when (kycStatus) {
        PriorityLevel.PriorityNone -> "Pending"
        PriorityLevel.PriorityHigh -> "Rejected"
        PriorityLevel.PriorityMedium -> "Under Review"
        // Level 0 gives plain "Verified"; any other level replaces %s, so level 2 gives "Level 2
        // KYC Verified".
        PriorityLevel.PriorityLow -> if (verificationLevel == 0) "Verified" else "Level %s KYC Verified".replace("%s", verificationLevel.toString())
    }
}
