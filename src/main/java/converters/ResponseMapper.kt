package converters

import app.core.orFalse
import app.core.orZeroInt
import app.core.orZeroLong
import kyc.UserInfo
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import app.user.response.UserStatusResponse2
import kycmodel.AccountType

/**
 * Object mapper for converting user status data transfer objects to domain models.
 * This object follows the mapper pattern and provides methods to transform external DTOs
 * into internal domain models, handling field mapping, status code conversions, and default value assignments.
 */
object ResponseMapper {

    /**
     * Converts UserStatusResponse2 to UserInfo domain model.
     * This method transforms the raw API response data into a structured domain model
     * by mapping fields, converting status codes, and providing default values.
     */
    fun toDomain(src: UserStatusResponse2): UserInfo = UserInfo(
        accountGuid = src.accountGuid.orEmpty(),
        bankStatus = when (src.bankStatus.orZeroInt()) {
            // Bank codes rise with the value: 1 gives FlowStepSecond, 2 Third, 3 Fourth. Null, 0
            // or any other code gives FlowStepFirst. This runs opposite to the kycStatus table
            // below.
            2 -> FlowStep.FlowStepThird
            3 -> FlowStep.FlowStepFourth
            1 -> FlowStep.FlowStepSecond
            else -> FlowStep.FlowStepFirst
        },
        currencyCode = src.currencyCode.orEmpty(),
        email = src.email.orEmpty(),
        isEmailVerified = src.isEmailVerified.orFalse(),
        isFirstDeposit = src.isFirstDeposit.orFalse(),
        isFirstTrade = src.isFirstTrade.orFalse(),
        isPreviouslyVerified = src.isPreviouslyVerified.orFalse(),
        kycStatus = when (src.kycStatus.orZeroInt()) {
            1 -> PriorityLevel.PriorityLow
            2 -> PriorityLevel.PriorityMedium
            3 -> PriorityLevel.PriorityHigh
            else -> PriorityLevel.PriorityNone
        },
        name = src.name.orEmpty(),
        pendingEmail = src.pendingEmail.orEmpty(),
        verificationLevel = src.verificationLevel.orZeroInt(),
        countryISDCode = src.countryISDCode.orEmpty(),
        mobileNumber = src.mobileNumber.orEmpty(),
        accountId = src.accountId.orZeroLong(),
        isOutgoingTransactionLocked = src.isOutgoingTransactionLocked.orFalse(),
        isAccountRestricted = src.isAccountRestricted.orFalse(),
        region = src.region.orEmpty(),
        accountType = AccountType.entries.firstOrNull { it.name == src.accountType }
    )

}
