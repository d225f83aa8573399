package converters

import converters.ModelMapper.toDomainItem
import converters.ModelMapper.toDomainLimit
import app.core.orFalse
import app.core.orZeroInt
import kyc.AutoKycProfileData
import kyc.KycType
import app.kyc.module.PriorityLevel
import app.user.response.AmlInformationDto

/**
 * Object mapper for converting AML information data transfer objects to domain models.
 * Handles transformation of AML information including KYC status, documents, and user profile data.
 */
object PaymentMapper {

    /**
     * Converts AmlInformationDto to AutoKycProfileData domain model.
     *
     * @param src The AML information data transfer object
     * @return AutoKycProfileData domain model with mapped KYC and profile information
     */
    fun toDomain(src: AmlInformationDto): AutoKycProfileData =
        AutoKycProfileData(
            autoFlowId = src.autoFlowId.orEmpty(),
            manualFlowId = src.manualFlowId.orEmpty(),
            profileId = src.profileId.orEmpty(),
            profileToken = src.profileToken.orEmpty(),
            appId = src.appId.orEmpty(),
            appKey = src.appKey.orEmpty(),
            manualKycDescription = src.manualKycText.orEmpty(),
            kycFlow = KycType.fromId(src.kycFlow.orZeroInt()),
            hvRemarks = src.hvRemarks.orEmpty(),
            latestModule = src.latestModule.orEmpty(),
            isUserCancelled = src.applicationStatus.orEmpty().contains("user_cancelled", ignoreCase = true).orFalse(),
            kycAttemptCount = src.kycAttemptedCount.orZeroInt(),
            kycAllowLimit = src.kycAllowLimit.orZeroInt(),
            kycStatus = when (src.kycStatus.orZeroInt()) {
                // Codes map in reverse: 1 gives KycStatusFourth and 3 gives KycStatusSecond. Null,
                // 0 or any other value, such as 4, falls to KycStatusFirst. ResponseMapper uses
                // the same table, so a change to one must be made in both.
                1 -> PriorityLevel.PriorityLow
                2 -> PriorityLevel.PriorityMedium
                3 -> PriorityLevel.PriorityHigh
                else -> PriorityLevel.PriorityNone
            },
            declaration = src.declaration?.toDomainLimit(),
            documentDetails = src.documentsList?.map { it.toDomainItem() }.orEmpty(),
            verificationLevel = src.verificationLevel.orZeroInt(),
        )

}
