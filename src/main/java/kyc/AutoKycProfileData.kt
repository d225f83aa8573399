/*
 * Carries one profile's flow ids, credentials, attempt counters, declaration and documents, and
 * decides from them whether the automatic KYC flow may run.
 */
package kyc

import app.kyc.module.PriorityLevel

data class AutoKycProfileData(
    val autoFlowId: String,
    val manualFlowId: String,
    val profileId: String,
    val profileToken: String,
    val appId: String,
    val appKey: String,
    val manualKycDescription: String,
    val kycFlow: KycType,
    val hvRemarks: List<String>,
    val isUserCancelled: Boolean,
    val kycAttemptCount: Int,
    val kycAllowLimit: Int,
    val latestModule: String,
    val kycStatus: PriorityLevel,
    val declaration: KycDeclarationData?,
    val documentDetails: List<KycDocumentData>,
    val verificationLevel: Int,
) {
    /**
     * Eligible only when the status is PriorityNone and the profile has some prior input: a
     * declaration, at least one document, or a user cancellation.
     */
    fun isAutoKycEligible(): Boolean {
        val canContinueAuto = when {
            // Example: no declaration, no documents and isUserCancelled true gives true here, so a
            // cancelled user with nothing submitted still passes this part.
            declaration == null && documentDetails.isEmpty() && !isUserCancelled -> false
            else -> true
        }
        val isStatusPending = kycStatus is app.kyc.module.PriorityLevel.PriorityNone
        return canContinueAuto && isStatusPending
    }

    /**
     * Prints every property, labelled AutoKYCProfileData.
     */
    override fun toString(): String =
        "AutoKYCProfileData(autoFlowId=$autoFlowId, manualFlowId=$manualFlowId, " +
                "profileId=$profileId, profileToken=$profileToken, appId=$appId, appKey=$appKey, " +
                "manualKycDescription=$manualKycDescription, kycFlow=$kycFlow, hvRemarks=$hvRemarks, " +
                "isUserCancelled=$isUserCancelled, kycAttemptCount=$kycAttemptCount, " +
                "kycAllowLimit=$kycAllowLimit, latestModule=$latestModule, kycStatus=$kycStatus, " +
                "declaration=$declaration, documentDetails=$documentDetails, " +
                "verificationLevel=$verificationLevel)"
}
