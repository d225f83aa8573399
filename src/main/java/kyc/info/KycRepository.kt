package kyc.info

import kotlinx.coroutines.flow.StateFlow

/**
 * Access to the user's KYC state. State is exposed as StateFlows, so new collectors receive the
 * current value first.
 */
interface KycRepository {
    fun isLoaded(): Boolean
    /**
     * Nullable, so callers must handle having no Success state.
     */
    fun getSuccessState(): KycState.Success?

    suspend fun fetchKycStatus(): Boolean

    fun getInfoFlow(): StateFlow<KycState>

    fun getStatusFlow(): StateFlow<Boolean>

    fun refresh()

    fun reset()
}
