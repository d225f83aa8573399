/*
 * Turns a stream of nullable order-book updates into pairs of order-book lists, building each from
 * the update and its symbol's pair data, or emitting CoachMarkPairHolder.coachMarkPair when either
 * is missing. Each upstream value yields exactly one emission, in the same order.
 */
package future.listing.flow

import account.data.PairData
import app.trades.OrderBookUIInfo
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.CoachMarkPairHolder
import future.response.socket.FSOrderBookData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as [ListingPairFlow] but passes depth = 6 to [FPairVM.buildDepthChart].
 */
class ListingPairAltFlow(
    private val upstream: Flow<FSOrderBookData?>,
    private val vm: FPairVM,
) : Flow<Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>>,
    ) {
        upstream.collect(object : FlowCollector<FSOrderBookData?> {
            override suspend fun emit(value: FSOrderBookData?) {
                val fs = value
                // The cast requires the view model state to be a PairUiState; a null update looks
                // up a null symbol, leaving p null unless the map holds a null key.
                val p = (vm.state.value as PairUiState).pairMap[fs?.symbol] as PairData?
                val pairInfo: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>> =
                    if (p != null && fs != null) {
                        // Precisions come from the symbol's PairData, so each symbol's lists are
                        // rounded to its own settings.
                        FPairVM.buildDepthChart(
                            data = fs,
                            quantityPrecision = p.quantityPrecision,
                            pricePrecision = p.pricePrecision,
                            groupIndex = 6,
                        )
                    } else {
                        // Used for a null update or a symbol absent from pairMap, so collectors
                        // still get a value for every upstream item.
                        CoachMarkPairHolder.coachMarkPair
                    }
                collector.emit(pairInfo)
            }
        })
    }
}
