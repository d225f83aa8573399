package app.orderbook

import Lb.f_2
import androidx.compose.ui.Modifier
import c0.I_2
import q0.l_2
import ui.shimmer.ShimmerState

// Re-invokes renderOrderBook with the captured arguments on recomposition.
class OrderBookContent(
    val pagerState: I_2,
    val currency: String,
    val coin: String,
    val precision: Int,
    val depth: Int,
    val asksItemsList: List<OrderbookItem>,
    val bidsItemsList: List<OrderbookItem>,
    val tradesItemList: List<TradeItem>,
    val onViewAllClick: () -> Unit,
    val onTabSelect: (Int) -> Unit,
    val shimmerState: ShimmerState,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
        // Two changed words are passed. Only changed gets bit 0 set; changed1 goes to f_2.c
        // without it. Defaults is forwarded as captured. The composer used is the one passed to
        // invoke, not one stored in the class.
        renderOrderBook(
            pagerState = pagerState,
            currency = currency,
            coin = coin,
            precision = precision,
            depth = depth,
            asksItemsList = asksItemsList,
            bidsItemsList = bidsItemsList,
            tradesItemList = tradesItemList,
            onViewAllClick = onViewAllClick,
            onTabSelect = onTabSelect,
            shimmerState = shimmerState,
            modifier = modifier,
            composer,
            f_2.c(changed or 1),
            f_2.c(changed1),
            defaults
        )
    }
}
