package future.repository

import app.core.Outcome
import account.data.FPairData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FuturePairFlow(
    private val upstream: Flow<Outcome<String, List<FPairData>>>,
    private val repository: FPairRepoImpl
) : Flow<Outcome<String, List<FPairData>>> {

    override suspend fun collect(collector: FlowCollector<Outcome<String, List<FPairData>>>) {
        upstream.collect { outcome ->
            val transformed = when (outcome) {
                is Outcome.Success -> {
                    val currentList = outcome.data
                    // Success lists are combined with the repository's basePairs; loading and
                    // error outcomes pass through unchanged.
                    Outcome.Success(nk.E_2.e0(repository.basePairs, currentList))
                }

                else -> outcome
            }
            collector.emit(transformed)
        }
    }
}
