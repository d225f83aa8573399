/*
 * Holds a user's verification state as one immutable value with hand-written copy, equality,
 * hashing and text forms over the same sixteen properties, plus one derived lock flag. Any added
 * property has to be threaded through the constructor, copy, equals, hashCode and toString
 * together, or copies lose it and values that differ only in it compare equal.
 */
package app.verification2

import kyc.KycType
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel

/**
 * Properties are read-only vals, so a change in state goes through copy, which builds a new
 * instance.
 */
class UserVerificationInfo(
    val kycStatus: PriorityLevel,
    val bankStatus: FlowStep,
    val isEmailVerified: Boolean,
    val currencyCode: String,
    val isKycVerified: Boolean,
    val isBankVerified: Boolean,
    val isAccountRestricted: Boolean,
    val verificationTag: String,
    val email: String,
    val name: String,
    val verificationLevel: Int,
    val kycAttemptCount: Int,
    val kycAllowLimit: Int,
    val kycInProgress: Boolean,
    val kycFlowType: KycType,
    val isPreviouslyVerified: Boolean,
) {
    /**
     * Computed on each read, not stored. It is true only when the attempts have reached the
     * allowance and kycStatus is PriorityHigh: 3 attempts with a limit of 3 locks, 2 with a limit
     * of 3 does not, and a limit of 0 locks any PriorityHigh user.
     */
    val isKycLocked: Boolean
        get() = kycAttemptCount >= kycAllowLimit &&
            kycStatus == PriorityLevel.PriorityHigh

    /**
     * Each parameter defaults to the current value, so copy(kycAttemptCount = 4) changes just that
     * property. The arguments go to the constructor by position, so their order must match it.
     */
    fun copy(
        kycStatus: PriorityLevel = this.kycStatus, bankStatus: FlowStep = this.bankStatus,
        isEmailVerified: Boolean = this.isEmailVerified, currencyCode: String = this.currencyCode,
        isKycVerified: Boolean = this.isKycVerified, isBankVerified: Boolean = this.isBankVerified,
        isAccountRestricted: Boolean = this.isAccountRestricted, verificationTag: String = this.verificationTag,
        email: String = this.email, name: String = this.name, verificationLevel: Int = this.verificationLevel,
        kycAttemptCount: Int = this.kycAttemptCount, kycAllowLimit: Int = this.kycAllowLimit,
        kycInProgress: Boolean = this.kycInProgress, kycFlowType: KycType = this.kycFlowType,
        isPreviouslyVerified: Boolean = this.isPreviouslyVerified,
    ) = UserVerificationInfo(
        kycStatus, bankStatus, isEmailVerified, currencyCode, isKycVerified, isBankVerified,
        isAccountRestricted, verificationTag, email, name, verificationLevel, kycAttemptCount,
        kycAllowLimit, kycInProgress, kycFlowType, isPreviouslyVerified
    )

    /**
     * Reference equality returns early; otherwise every property is compared with ==, which for
     * the Strings and the other objects calls their equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVerificationInfo) return false

        if (kycStatus != other.kycStatus) return false
        if (bankStatus != other.bankStatus) return false
        if (isEmailVerified != other.isEmailVerified) return false
        if (currencyCode != other.currencyCode) return false
        if (isKycVerified != other.isKycVerified) return false
        if (isBankVerified != other.isBankVerified) return false
        if (isAccountRestricted != other.isAccountRestricted) return false
        if (verificationTag != other.verificationTag) return false
        if (email != other.email) return false
        if (name != other.name) return false
        if (verificationLevel != other.verificationLevel) return false
        if (kycAttemptCount != other.kycAttemptCount) return false
        if (kycAllowLimit != other.kycAllowLimit) return false
        if (kycInProgress != other.kycInProgress) return false
        if (kycFlowType != other.kycFlowType) return false
        if (isPreviouslyVerified != other.isPreviouslyVerified) return false

        return true
    }

    /**
     * Folds the properties in declaration order with a multiplier of 31. Int properties are added
     * as they are, and overflow wraps without error. Equal instances get equal hashes because the
     * same sixteen properties feed both methods.
     */
    override fun hashCode(): Int {
        var result = kycStatus.hashCode()
        result = 31 * result + bankStatus.hashCode()
        result = 31 * result + isEmailVerified.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + isKycVerified.hashCode()
        result = 31 * result + isBankVerified.hashCode()
        result = 31 * result + isAccountRestricted.hashCode()
        result = 31 * result + verificationTag.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + verificationLevel
        result = 31 * result + kycAttemptCount
        result = 31 * result + kycAllowLimit
        result = 31 * result + kycInProgress.hashCode()
        result = 31 * result + kycFlowType.hashCode()
        result = 31 * result + isPreviouslyVerified.hashCode()
        return result
    }

    /**
     * Lists every property in constructor order as name=value pairs.
     */
    override fun toString(): String {
        return "UserVerificationInfo(" +
            "kycStatus=$kycStatus, " +
            "bankStatus=$bankStatus, " +
            "isEmailVerified=$isEmailVerified, " +
            "currencyCode=$currencyCode, " +
            "isKycVerified=$isKycVerified, " +
            "isBankVerified=$isBankVerified, " +
            "isAccountRestricted=$isAccountRestricted, " +
            "verificationTag=$verificationTag, " +
            "email=$email, " +
            "name=$name, " +
            "verificationLevel=$verificationLevel, " +
            "kycAttemptCount=$kycAttemptCount, " +
            "kycAllowLimit=$kycAllowLimit, " +
            "kycInProgress=$kycInProgress, " +
            "kycFlowType=$kycFlowType, " +
            "isPreviouslyVerified=$isPreviouslyVerified)"
    }
}
