package future.listing.flow

import account.data.PairData
import app.trades.OrderBookUIInfo
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.CoachMarkPairHolder
import future.response.socket.FSOrderBookData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each order-book update to the pair of order-book lists built by
 * [FPairVM.buildDepthChart] with depth -1. When there is no update, or its symbol has no
 * pair data in the view model's state, [CoachMarkPairHolder.coachMarkPair] is emitted instead.
 */
class ListingPairFlow(
    private val upstream: Flow<FSOrderBookData?>,
    private val vm: FPairVM,
) : Flow<Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>>,
    ) {
        // Each upstream value produces exactly one emission, in order, with no buffering or
        // dropping.
        upstream.collect(object : FlowCollector<FSOrderBookData?> {
            override suspend fun emit(value: FSOrderBookData?) {
                val fs = value
                // The cast throws if the view model's state is not a PairUiState. A null update
                // looks up the null key.
                val p = (vm.state.value as PairUiState).pairMap[fs?.symbol] as PairData?
                val pairInfo: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>> =
                    if (p != null && fs != null) {
                        // Both precisions come from the pair's own data, so each symbol is
                        // formatted with its own scale.
                        FPairVM.buildDepthChart(
                            data = fs,
                            quantityPrecision = p.quantityPrecision,
                            pricePrecision = p.pricePrecision,
                            groupIndex = -1,
                        )
                    } else {
                        // Used both for a null update and for a symbol missing from pairsById.
                        CoachMarkPairHolder.coachMarkPair
                    }
                collector.emit(pairInfo)
            }
        })
    }
}
