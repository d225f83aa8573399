/*
 * Sums the take-profit and stop-loss order amounts for one symbol from the repository's open-order
 * stream and passes the pair to a callback. The source stream is wrapped in a mapping flow. That
 * flow's collector cancels the job held in jobRef on the first value it sees, so one state
 * normally ends the run. A non-success outcome becomes (-1.0, -1.0), which is filtered out before
 * the callback.
 */
package app.position

import account.data.OpenOrderData
import app.core.Outcome
import app.futures.enums.OrderLegType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.cancellable

class LockedQuantityCoroutine(
    private val viewModel: PositionViewModel,
    private val symbol: String,
    private val onResult: (Pair<Double, Double>) -> Unit,
    private val jobRef: Ref.ObjectRef<Job?>,
) {
    suspend fun run() {
        val stateStream: Flow<Outcome<String, List<OpenOrderData>>> = viewModel.positionRepo.getPairsState()
        val mappedFlow = object : Flow<Pair<Double, Double>> {
            override suspend fun collect(collector: FlowCollector<Pair<Double, Double>>) {
                stateStream.collect(object : FlowCollector<Outcome<String, List<OpenOrderData>>> {
                    override suspend fun emit(outcome: Outcome<String, List<OpenOrderData>>) {
                        // Orders of other symbols and legs of any other subType are dropped; for
                        // example, two take-profit orders of 0.5 and 1.0 give 1.5 in the first
                        // slot.
                        val quantities = if (outcome is Outcome.Success) {
                            val orders = outcome.data.orEmpty()
                            val tpQty = orders.filter { it.symbol == symbol && it.subType == `OrderLegType`.TAKE_PROFIT }.sumOf { it.orderAmount }
                            val slQty = orders.filter { it.symbol == symbol && it.subType == `OrderLegType`.STOP_LOSS }.sumOf { it.orderAmount }
                            tpQty to slQty
                        } else -1.0 to -1.0
                        collector.emit(quantities)
                    }
                })
            }
        }
        val collector = object : FlowCollector<Pair<Double, Double>> {
            override suspend fun emit(pair: Pair<Double, Double>) {
                if (pair.first != -1.0) {
                    onResult(pair)
                }
                jobRef.element?.cancel()
            }
        }
        mappedFlow.cancellable().collect(collector)
    }
}
