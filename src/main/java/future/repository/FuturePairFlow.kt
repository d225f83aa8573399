package future.repository

import app.core.Outcome
import account.data.PairData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FuturePairFlow(
    private val upstream: Flow<Outcome<List<PairData>>>,
    private val repository: FPairRepoImpl
) : Flow<Outcome<List<PairData>>> {

    override suspend fun collect(collector: FlowCollector<Outcome<List<PairData>>>) {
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
