/*
 * Filters a state flow so collectors get only Loaded states with non-empty data. collect wraps the
 * downstream collector in a filtering collector and hands it to the source.
 */
package app.callbacks

import app.jalterel.QtTrendingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only loaded states whose data is not empty.
class NonEmptyFlow(private val source: Flow<QtTrendingState>) : Flow<QtTrendingState> {

    override suspend fun collect(collector: FlowCollector<QtTrendingState>) {
        source.collect(NonEmptyFlowCollector(collector))
    }

   class NonEmptyFlowCollector(
      private val result: FlowCollector<QtTrendingState>
    ) : FlowCollector<QtTrendingState> {

        override suspend fun emit(value: QtTrendingState) {
            // Any other state, or a Loaded with empty data, is dropped and not emitted.
            if (value is QtTrendingState.Loaded && value.data.isNotEmpty()) {
                result.emit(value)
            }
        }
    }
}
