/*
 * Mirrors the loading of statement types into the screen state. Each Outcome from the upstream
 * flow replaces statementTypes, error and progressState on the view model's shared state, then
 * emits a Unit downstream. Collection is cold and starts only when collect is called.
 */
package statement

import app.core.Outcome
import app.statement.StatementTypeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.Marker

class RequestStatementTypesFlow(
    private val upstream: Flow<Outcome<String, List<StatementTypeData>>>,
    private val viewModel: StatementViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call starts a new upstream collection with a fresh collector bound to the
        // same view model.
        upstream.collect(RequestStatementTypesCollector(collector, viewModel))
    }

    private class RequestStatementTypesCollector(
        private val collector: FlowCollector<Unit>,
        private val viewModel: StatementViewModel
    ) : FlowCollector<Outcome<String, List<StatementTypeData>>> {

        override suspend fun emit(value: Outcome<String, List<StatementTypeData>>) {

            with(viewModel._uiState) {
                when(value) {
                    Outcome.Loading -> {
                        // Loading sets the types to null, not to the empty default, so the screen
                        // can tell an ongoing load from an empty result.
                        update {
                            it.copy(
                                statementTypes = null,
                                error = null,
                                progressState = Marker.Loading
                            )
                        }
                    }
                    is Outcome.Success -> {
                        // On success the list is stored as given, even when empty, and any earlier
                        // error is cleared.
                        update {
                            it.copy(
                                statementTypes = value.data,
                                error = null,
                                progressState = Marker.Success
                            )
                        }
                    }
                    is Outcome.Failure -> {
                        // Unlike a failed statement request, a failed type load shows
                        // Marker.Error, so the screen can offer a retry.
                        update {
                            it.copy(
                                statementTypes = null,
                                error = value.message,
                                progressState = Marker.Error
                            )
                        }
                    }
                }
            }

            // This is emitted only after update has set the new state.
            collector.emit(Unit)
        }
    }
}
