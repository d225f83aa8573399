/*
 * Wraps a pair flow so that each successful list reaches the collector sorted by the repository's
 * basePairs comparator. Every other outcome is forwarded unchanged. Sorting happens again on every
 * emission.
 */
package future.repository

import app.core.Outcome
import account.data.PairData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FuturePairFlow(
    private val upstream: Flow<Outcome<Boolean, List<PairData>>>,
    private val repository: FPairRepoImpl
) : Flow<Outcome<Boolean, List<PairData>>> {

    override suspend fun collect(collector: FlowCollector<Outcome<Boolean, List<PairData>>>) {
        upstream.collect { outcome ->
            val transformed = when (outcome) {
                is Outcome.Success -> {
                    val currentList = outcome.data
                    // A success whose list is null stays a success with null data.
                    Outcome.Success(currentList?.sortedWith(repository.basePairs))
                }

                else -> outcome
            }
            collector.emit(transformed)
        }
    }
}
