/*
 * Collects independent top-level helpers. The main one reads KYC data from one of two KycApi
 * endpoints and maps either response into a ZKycInfo, using the same status mapping and document
 * handling in both cases. On failure it returns the API error's user message, or a fixed message
 * when a successful call has no body. The others compare an Android key event's code with a given
 * code and check that window size and step are positive.
 */
package cards.util

import android.view.KeyEvent
import app.core.orFalse
import ui2.orZeroInt
import app.kyc.module.PriorityLevel
import result.ApiResult
import app.user.network.KycApi
import app.user.response.AmlInformationDto
import app.user.response.KycStatusResponse
import kyc.KycType
import kyc.info.BelraBexInfo
import kyc.info.ZKycInfo
import kyc.info.selfieDocumentValue
import kyc.info.toDeclarationInfo
import kyc.info.toDocumentInfos
import androidx.compose.ui.input.key.Key

/**
 * useKycStatus picks getKycStatus when true and getAutoKYCProfile when false; only the second
 * fills the attempt counts, flow type and BelraBex info.
 */
public suspend fun fetchCardsResult(kycApi: KycApi, useKycStatus: Boolean): ApiResult<String, ZKycInfo> {
    if (useKycStatus) {
        return when (val apiResult = kycApi.getKycStatus()) {
            is ApiResult.ApiResultSuccess -> {
                // A successful call with a null body is reported as a failure with the fixed
                // message rather than as success.
                val response: KycStatusResponse? = apiResult.data.body
                if (response != null) {
                    val declarations = toDeclarationInfo(response.declareation)
                    // The status path has no attempt data, so both counts are zero, the limit is
                    // never reached, the type is always InHouse and there is no BelraBex info.
                    ApiResult.ApiResultSuccess(ZKycInfo(kycStatus =
                        when (orZeroInt(response.verificationStatus)) {
                        // Codes other than 1, 2 and 3, including 0, map to PriorityNone, and a
                        // null documentsList gives empty documents and an empty profilePicUrl.
                        1 -> PriorityLevel.PriorityLow
                        2 -> PriorityLevel.PriorityMedium
                        3 -> PriorityLevel.PriorityHigh
                        else -> PriorityLevel.PriorityNone
                    }, documents = response.documentsList?.let { toDocumentInfos(it) }
                        ?: emptyList(), profilePicUrl = response.documentsList?.let { selfieDocumentValue(it) }
                        ?: "", maxAttemptCount = 0, currentAttempt = 0, isMaxLimitReached = false, kycType =
                        KycType.InHouse, hvConfig = null, declaration = declarations))
                } else {
                    ApiResult.ApiResultFailure("An error has occurred, please try again.")
                }
            }
            is ApiResult.ApiResultFailure -> ApiResult.ApiResultFailure(apiResult.error.userMessage)
        }
    } else {
        // This path maps kycStatus with the same 1-to-3 table as verificationStatus on the other
        // path.
        return when (val apiResult2 = kycApi.getAutoKYCProfile()) {
            is ApiResult.ApiResultSuccess -> {
                val response: AmlInformationDto? = apiResult2.data.body
                if (response != null) {
                    val declarations = toDeclarationInfo(response.declaration)
                    // isMaxLimitReached holds when attempts are at least the limit, for example 3
                    // attempts of 3 allowed; if both read as zero, 0 >= 0 also marks the limit as
                    // reached. Missing BelraBex strings become empty, missing remarks an empty
                    // list, and the last flag is true only when applicationStatus contains
                    // "user_cancelled" ignoring case.
                    ApiResult.ApiResultSuccess(ZKycInfo(kycStatus =
                        when (orZeroInt(response.kycStatus)) {
                        1 -> PriorityLevel.PriorityLow
                        2 -> PriorityLevel.PriorityMedium
                        3 -> PriorityLevel.PriorityHigh
                        else -> PriorityLevel.PriorityNone
                    }, documents = response.documentsList?.let { toDocumentInfos(it) }
                        ?: emptyList(), profilePicUrl = response.documentsList?.let { selfieDocumentValue(it) }
                        ?: "", maxAttemptCount = orZeroInt(response.kycAllowLimit), currentAttempt =
                        orZeroInt(response.kycAttemptedCount), isMaxLimitReached = orZeroInt(response.kycAttemptedCount) >=
                        orZeroInt(response.kycAllowLimit), kycType = KycType.fromId(orZeroInt(response.kycFlow)),
                        hvConfig = BelraBexInfo(response.appId ?: "", response.appKey ?: "", response.autoFlowId ?:
                            "", response.manualFlowId ?: "", response.profileId ?: "", response.manualKycText ?: "",
                            response.hvRemarks ?: emptyList(), response.latestModule ?: "", response.applicationStatus?.contains(
                                "user_cancelled", ignoreCase = true)
                                .orFalse()), declaration = declarations))
                } else {
                    // Same fixed message as on the status path when the body is null.
                    ApiResult.ApiResultFailure("An error has occurred, please try again.")
                }
            }
            is ApiResult.ApiResultFailure -> ApiResult.ApiResultFailure(apiResult2.error.userMessage)
        }
    }
}

// The key code sits in the upper 32 bits of the mapped key value.
public fun matchesKeyCode(keyCode: Int, event: KeyEvent): Boolean =
    (((Key(event.keyCode).keyCode shr 32)).toInt() == keyCode)

/**
 * Throws IllegalArgumentException unless both values are positive; for size 0 and step 0 the equal
 * values give a message that names only size, while size 2 and step 0 give a message that names
 * both.
 */
public fun checkWindowArgs(size: Int, step: Int) {
    if (((size > 0) && (step > 0)).not()) {
        throw IllegalArgumentException(
            if ((size == step)) "size $size must be greater than zero." else
                "Both size $size and step $step must be greater than zero."
        )
    }
}
