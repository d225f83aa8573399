package kyc.info

import kotlinx.coroutines.flow.StateFlow

/**
 * State is exposed as StateFlows, so new collectors receive the current value first.
 */
interface KycRepository {
    fun refresh()
    suspend fun fetchKycStatus(): Boolean
    fun getInfoFlow(): StateFlow<KycState>
    fun getStatusFlow(): StateFlow<Boolean>
    fun isLoaded(): Boolean
    fun getSuccessState(): KycState.Success?
    fun reset()
}
