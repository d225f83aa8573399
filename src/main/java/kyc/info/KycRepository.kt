package kyc.info

import kotlinx.coroutines.flow.Flow

/**
 * Access to the user's KYC state.
 */
interface KycRepository {
    fun isLoaded(): Boolean
    /**
     * Nullable, so callers must handle having no Success state.
     */
    fun getSuccessState(): KycState.Success?

    suspend fun fetchKycStatus(): Boolean

    fun getInfoFlow(): Flow<KycState>

    fun getStatusFlow(): Flow<KycState>

    fun refresh()

    fun reset()
}
