package feature.kyc

import app.core.Outcome
import app.core.ResultOutcome
import kotlinx.coroutines.flow.Flow
import kyc.UserInfo

/**
 * Feature ids are Strings here, but addFeatureAcceptDetailFlow sends an Int featureId to the API.
 */
interface UserRepo {
    suspend fun isFeatureAccepted(): Boolean
    fun observeFeature(featureId: String): Flow<Outcome<String, Any>>
    fun observeFeatures(): Flow<Outcome<String, Any>>

    suspend fun clearFeatureAccepted()
    suspend fun hasAcceptedFeature(): Boolean
    fun observeFeatureDetail(featureId: String, depositAmount: String):Flow<Outcome<String, Any>>
    suspend fun getUserId(): String
    suspend fun getUserProfile(): ResultOutcome<String,UserInfo>
    /** Emits the session token on every change (sign-in, sign-out, refresh); null when signed out. */
    fun observeProfileUpdated(): Flow<String?>


}
