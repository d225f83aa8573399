package kyc.info

import app.core.orFalse
import app.kyc.module.PriorityLevel
import kyc.KycType

/**
 * A null hvConfig is read as not cancelled through orFalse, so resubmission then rests on
 * declaration or documents alone.
 */
data class ZKycInfo(
    val kycStatus: PriorityLevel,
    val documents: List<DocumentInfo>,
    val profilePicUrl: String,
    val maxAttemptCount: Int,
    val currentAttempt: Int,
    val isMaxLimitReached: Boolean,
    val kycType: KycType,
    val hvConfig: BelraBexInfo?,
    val declaration: DeclarationInfo?,
) {
    /**
     * True when a declaration, documents or a cancelled BelraBex session
     * exist while [kycStatus] is [PriorityLevel.PriorityNone].
     */
    fun needsResubmission(): Boolean =
        (declaration != null || documents.isNotEmpty() || hvConfig?.isUserCancelled.orFalse()) &&
            kycStatus is PriorityLevel.PriorityNone
}
