/*
 * Immutable snapshot of one person's KYC details: a KYC state and bank flow step, profile strings,
 * a PEP flag and string-keyed documents.
 */
package kyc

import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel

data class KycDetailData(
    val kycState: PriorityLevel,
    val bankState: FlowStep,
    val name: String,
    val documents: Map<String, String>,
    val profilePicUrl: String,
    val verificationTag: String,
    val profileTag: String,
    val isPEP: Boolean,
    val sourceOfFund: String,
    val occupation: String,
    val incomeRange: String,
)
