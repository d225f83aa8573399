/*
 * Mirrors a statement request into the screen state: each Outcome from the upstream flow becomes a
 * requestState and error update on the view model's shared state, then a Unit downstream. Nothing
 * runs until collect is called. Every element gets its state update before its Unit is emitted.
 */
package statement

import app.core.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.Marker

class RequestStatementFlow(
    private val upstream: Flow<Outcome<String, Pair<String?, Boolean>>>,
    private val viewModel: StatementViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Every collect starts a new upstream collection with its own collector, which forwards to
        // the given downstream collector.
        upstream.collect(RequestStatementCollector(collector, viewModel))
    }

    private class RequestStatementCollector(
        private val collector: FlowCollector<Unit>,
        private val viewModel: StatementViewModel
    ) : FlowCollector<Outcome<String, Pair<String?, Boolean>>> {

        override suspend fun emit(value: Outcome<String, Pair<String?, Boolean>>) {

            with(viewModel._uiState) {
                when (value) {
                    is Outcome.Success -> {
                        // The flag in the pair tells whether the request went through; otherwise its text is the error
                        update {
                            // Example: data ("ok", true) gives Success and no error; ("Limit
                            // reached", false) gives Idle with error "Limit reached"; null data
                            // gives Idle and a null error.
                            it.copy(
                                requestState = if (value.data?.second == true) Marker.Success else Marker.Idle,
                                error = if (value.data?.second == true) null else value.data?.first
                            )
                        }
                    }
                    is Outcome.Failure -> {
                        // A failure puts the request back to Idle rather than an error marker, and
                        // the message becomes the shown error.
                        update {
                            it.copy(
                                requestState = Marker.Idle,
                                error = value.message
                            )
                        }
                    }
                    Outcome.Loading -> {
                        // Loading clears any earlier error so a stale message is not shown while a
                        // new request runs.
                        update {
                            it.copy(
                                requestState = Marker.Loading,
                                error = null
                            )
                        }
                    }
                }
            }
            // The Unit carries no data; it only tells downstream that the state has changed.
            collector.emit(Unit)
        }
    }
}
