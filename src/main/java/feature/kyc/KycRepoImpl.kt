/*
 * Implements KycRepo on top of KycApi, turning each ApiResult into a domain outcome. The status
 * call and the auto-KYC profile call map the response body into domain data and write one value to
 * ZSettings before returning success. Failures are converted without touching settings. AML saving
 * uses the same branch logic inside safeFlow and emits the outcome instead of returning it.
 */
package feature.kyc

import app.core.Outcome
import app.core.ResultOutcome
import app.core.ResultOutcome.SuccessOutcome
import app.core.orFalse
import app.core.orZeroInt
import app.core.safeFlow
import app.core.toFailure
import app.core.toFailureResult
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.kyc.module.PriorityLevel
import app.user.network.KycApi
import converters.KycStatusMapper
import converters.PaymentMapper
import converters.ModelMapper.toDomainItem
import converters.ModelMapper.toDomainLimit
import kotlinx.coroutines.flow.Flow
import kyc.AutoKycProfileData
import kyc.KycStatusData
import kyc.KycType
import result.ApiResult

class KycRepoImpl(
    private val api: KycApi,
    private val kycStatusMapper: KycStatusMapper,
    private val autoKYCProfileMapper: PaymentMapper,
    private val settings: ZSettings
) : KycRepo {

    /**
     * On success, nullable response fields are given defaults through orZeroInt, orFalse or elvis
     * operators, so declaration is the only field of KycStatusData that can stay null.
     */
    override suspend fun getKycStatus(): ResultOutcome<String, KycStatusData> =
         when (val result = api.getKycStatus()){
            is ApiResult.ApiResultFailure  -> { result.error.toFailureResult() }
            is ApiResult.ApiResultSuccess-> {

                val response = result.data.body!!

                // Map the response to the domain model, then store the public GUID
                with(response){
                    KycStatusData(
                        verificationLevel = response.verificationLevel.orZeroInt(),
                        verificationStatus = response.verificationStatus.orZeroInt().let {
                            // Maps the status code to a priority: 1 gives PriorityLow, 2 gives
                            // PriorityMedium and 3 gives PriorityHigh, while any other value, such
                            // as 0 or 4, gives PriorityNone.
                            when (it) {
                                1 -> { PriorityLevel.PriorityLow }
                                2 -> { PriorityLevel.PriorityMedium }
                                3 -> { PriorityLevel.PriorityHigh }
                                else -> { PriorityLevel.PriorityNone }
                            }
                        },
                        applicantId = applicantId ?: "",
                        applicantToken = applicantToken ?: "",
                        nationalityId = nationalityId.orZeroInt(),
                        residencyId = residencyId.orZeroInt(),
                        isKYCInitiated = isKYCInitiated.orFalse(),
                        totalPoints = totalPoints.orZeroInt(),
                        publicGUID = publicGUID ?: "",
                        registeredCountryCode = registeredCountryCode ?: "",
                        isRegisteredRecently = response.isRegisteredRecently.orFalse(),
                        declaration = declareation?.toDomainLimit(),
                        documentDetails = documentsList?.map { it.toDomainItem() } ?: emptyList(),
                        isEmailVerified = response.isEmailVerified.orFalse(),
                        mobileNumber = mobileNumber ?: "",
                        countryId = countryId.orZeroInt(),
                        kycType = KycType.fromId(kycFlow.orZeroInt())
                    )

                }.let {
                    // This runs only on the success path, and when the response has no GUID, the
                    // empty string from the elvis default is what gets stored.
                    settings.setData(PreferenceKey.GuidKey, it.publicGUID)
                    SuccessOutcome(it)
                }

            }
        }
    override suspend fun getAutoKYCProfile(): ResultOutcome<String, AutoKycProfileData> = when (val result = api.getAutoKYCProfile()){
        is ApiResult.ApiResultFailure  -> { result.error.toFailureResult() }
        is ApiResult.ApiResultSuccess-> {
            val response = result.data.body!!
            autoKYCProfileMapper.toDomain(response).let {
                // The mapped profile's kycFlow id is written under KycFlowTypeKey before success
                // is returned, so settings change only when the call succeeds.
                settings.setData(PreferenceKey.KycFlowTypeKey, it.kycFlow.id)
                SuccessOutcome(it)
            }
        }
    }

    override fun saveAMLInformation(
        amlRiskLevel: Int,
        amlRiskLevelCombine: Int,
        totalPoints: Int,
        amlFalgWarning: Boolean
    ): Flow<Outcome<String, Any>>  = safeFlow{
        // Emits a single value: the converted API error on failure, or the raw response body
        // wrapped in Outcome.Success.
        when (val result = api.saveAMLInformation(amlRiskLevel,amlRiskLevelCombine,amlFalgWarning,totalPoints)){
            is ApiResult.ApiResultFailure  -> { emit(result.error.toFailure()) }
            is ApiResult.ApiResultSuccess-> {
                emit(Outcome.Success(result.data.body!!))
            }

        }
    }
}
