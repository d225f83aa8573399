/*
 * Declares the KYC data contract: two suspend calls return a ResultOutcome directly, while AML
 * saving returns a Flow of Outcome for the caller to collect.
 */
package feature.kyc

import app.core.Outcome
import app.core.ResultOutcome
import kotlinx.coroutines.flow.Flow
import kyc.AutoKycProfileData
import kyc.KycStatusData

interface KycRepo {
    suspend fun getKycStatus() : ResultOutcome<String,KycStatusData>
    suspend fun getAutoKYCProfile() : ResultOutcome<String,AutoKycProfileData>
    fun saveAMLInformation(amlRiskLevel: Int,
                           amlRiskLevelCombine: Int,
                           totalPoints: Int,
                           amlFalgWarning: Boolean) : Flow<Outcome<String, Any>>

}
