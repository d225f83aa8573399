package app.kyc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the KYC details for KycDetailInvoke, which launches fetchData in scope. KycLoader keeps
 * the result in context.kycData, so nothing is emitted here.
 */
class KYCDetailUseCase(
    val context: KycContext,
    val scope: CoroutineScope,
) {
    suspend fun fetchData() {
        KycLoader(false, context).invoke(FlowCollector { })
    }
}
