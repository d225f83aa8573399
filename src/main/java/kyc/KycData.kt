/*
 * Bundles a user's KYC picture into one value: status and bank flow step, auto and manual flow ids
 * and steps, app credentials, profile and declaration details, rejection reasons and attempt
 * counters. It holds no logic beyond data-class equality, copy and a hand-written string form.
 */
package kyc

import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel

/**
 * Equality and hashCode cover every constructor property, including the step lists and documents
 * map, so two instances match only when all contents compare equal; copy() is how a changed value
 * is made.
 */
data class KycData(
    val kycState: PriorityLevel,
    val bankState: FlowStep,
    val kycType: KycType,
    val kycLimitExceed: Boolean,
    val manualKycDesc: String,
    val appId: String,
    val appKey: String,
    val autoFlowId: String,
    val manualFlowId: String,
    val transactionId: String,
    val name: String,
    val email: String,
    val documents: Map<String, String>,
    val profilePicUrl: String,
    val profileTag: String,
    val isPEP: Boolean,
    val sourceOfFund: String,
    val occupation: String,
    val incomeRange: String,
    val rejectReasons: List<String>,
    val hasDeclaration: Boolean,
    val manualKycSteps: List<ProgressStep>,
    val autoKycSteps: List<ProgressStep>,
    val inProgress: Boolean,
    val maxAttemptCount: Int,
    val currentAttempt: Int,
    val hvModule: String,
    val pendingEmail: String,
    val verificationLevel: Int,
) {
    /**
     * Labels the output KYCData and lists every property in constructor order, from kycState to
     * verificationLevel.
     */
    override fun toString(): String =
        "KYCData(kycState=$kycState, bankState=$bankState, kycType=$kycType, kycLimitExceed=$kycLimitExceed, " +
                "manualKycDesc=$manualKycDesc, appId=$appId, appKey=$appKey, autoFlowId=$autoFlowId, " +
                "manualFlowId=$manualFlowId, transactionId=$transactionId, name=$name, email=$email, " +
                "documents=$documents, profilePicUrl=$profilePicUrl, profileTag=$profileTag, isPEP=$isPEP, " +
                "sourceOfFund=$sourceOfFund, occupation=$occupation, incomeRange=$incomeRange, " +
                "rejectReasons=$rejectReasons, hasDeclaration=$hasDeclaration, " +
                "manualKycSteps=$manualKycSteps, autoKycSteps=$autoKycSteps, inProgress=$inProgress, " +
                "maxAttemptCount=$maxAttemptCount, currentAttempt=$currentAttempt, " +
                "hvModule=$hvModule, pendingEmail=$pendingEmail, verificationLevel=$verificationLevel)"
}
