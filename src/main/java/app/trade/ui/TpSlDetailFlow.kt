/*
 * Maps each outcome of a TP/SL detail source into the view model's tpSlData and tpSlPairInfo,
 * emitting a Unit downstream after each state update. It does nothing until collected, and every
 * collection gets its own collector.
 */
package app.trade.ui

import account.data.LinkedOrderData
import account.data.PairData
import app.core.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.Result

internal class TpSlDetailFlow(
    private val source: Flow<Outcome<String, List<LinkedOrderData>>>,
    private val viewModel: OpenOrdersViewModel,
    private val pairInfo: PairData?,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(TpSlDetailCollector(collector, viewModel, pairInfo))
    }

    private class TpSlDetailCollector(
        private val inner: FlowCollector<Unit>,
        private val viewModel: OpenOrdersViewModel,
        private val pairInfo: PairData?,
    ) : FlowCollector<Outcome<String, List<LinkedOrderData>>> {
        override suspend fun emit(value: Outcome<String, List<LinkedOrderData>>) {
            when (value) {
                is Outcome.Success -> {
                    viewModel.uiState.update {
                        // The non-null assertion makes a Success carrying null data throw
                        // NullPointerException during collection.
                        it.copy(tpSlData = Result.Success(value.data!!))
                    }
                }
                is Outcome.Failure -> {
                    viewModel.uiState.update {
                        // Failure passes the source's message into Result.Error.
                        it.copy(tpSlData = Result.Error(value.message))
                    }
                }
                is Outcome.Loading -> {
                    // Loading is the only branch that stores pairInfo, so the formatting settings
                    // are set before data arrives; Success and Failure leave them unchanged.
                    viewModel.uiState.update {
                        it.copy(
                            tpSlPairInfo = pairInfo,
                            tpSlData = Result.Loading,
                        )
                    }
                }
            }
            // A Unit follows every update, whichever branch ran.
            inner.emit(Unit)
        }
    }
}
