/*
 * Turns each outcome of a cancel-order source into open-orders screen state: every value updates
 * the view model's uiState, and only then is a Unit passed downstream. The flow is cold, so the
 * source runs and the state changes happen only while something collects it.
 */
package app.trade.ui

import app.core.Outcome
import app.core.ResultOutcome
import feature.future.FutureAction
import feature.future.FutureActionBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CancelOrderFlow(
    private val source: Flow<Outcome<String, Boolean>>,
    private val viewModel: OpenOrdersViewModel,
    private val pairId: String,
    private val cancelPairId: String,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collection wraps the downstream collector in a fresh CancelOrderCollector, so no
        // state is shared between collections.
        source.collect(CancelOrderCollector(collector, viewModel, pairId, cancelPairId))
    }

    private class CancelOrderCollector(
        private val inner: FlowCollector<Unit>,
        private val viewModel: OpenOrdersViewModel,
        private val pairId: String,
        private val cancelPairId: String,
    ) : FlowCollector<Outcome<String, Boolean>> {
        override suspend fun emit(value: Outcome<String, Boolean>) {
            when (value) {
                is Outcome.Success -> {
                    // Success first signals positions to refresh through the bus, then resets
                    // cancelPairId to its default and records pairId as the successful result.
                    FutureActionBus.emitAction(FutureAction.UpdatePositions)
                    viewModel.uiState.update {
                        it.copy(cancelPairId = "", cancelResult = ResultOutcome.SuccessOutcome(pairId))
                    }
                }
                is Outcome.Failure -> {
                    viewModel.uiState.update {
                        it.copy(
                            cancelPairId = "",
                            cancelResult = ResultOutcome.ErrorOutcome(
                                message = "", errorData = pairId,
                            ),
                        )
                    }
                }
                is Outcome.Loading -> {
                    // Loading only sets the marker and leaves any earlier cancelResult in place;
                    // OpenOrderItemContent then flags the card whose clientOrderId matches.
                    viewModel.uiState.update {
                        it.copy(cancelPairId = cancelPairId)
                    }
                }
            }
            // Downstream gets a Unit after every state update, whatever the outcome, so the result
            // travels in uiState rather than in the emitted value.
            inner.emit(Unit)
        }
    }
}
