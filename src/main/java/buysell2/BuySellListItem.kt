/*
 * Renders the trade book as one lazy-list item, as a callable object that keeps the screen state
 * and the data handed in at construction. Invoking it passes those values to TradeBook and wires
 * the click and tab-select callbacks to wrapper objects that act on the same screen state.
 */
package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import account.data.PairData
import app.orderbook.TradeBook
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import ui.shimmer.ShimmerState

/**
 * Each instance keeps the lists it was built with, so showing new data takes a new instance; the
 * LazyItemScope argument is never used.
 */
class BuySellListItem(
    viewModel: BuySellScreenState,
    pairData: PairData,
    userData: ShimmerState,
    openPositions: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    openOrders: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    orders: List<TradesUIInfo>,
) : @Composable (LazyItemScope) -> Unit {
    private val viewModel: BuySellScreenState = viewModel
    private val pairData: PairData = pairData
    private val userData: ShimmerState = userData
    private val openPositions: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>> =
        openPositions
    private val openOrders: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>> =
        openOrders
    private val orders: List<TradesUIInfo> = orders

    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        TradeBook(
            pagerState = viewModel.tradeBookPagerState,
            pairInfo = this@BuySellListItem.pairData,
            shimmerState = this@BuySellListItem.userData,
            onClick = UpdateTradeBookStateFunction(viewModel),
            onTabSelect = TradeBookTabSelectedRef(viewModel),
            orderBookData = this@BuySellListItem.openPositions,
            orderBookMiniData = this@BuySellListItem.openOrders,
            tradesItemList = this@BuySellListItem.orders,
            modifier = Modifier.padding(horizontal = 16.dp),
            expansionState = viewModel.sheetState.value,
        )
    }
}
