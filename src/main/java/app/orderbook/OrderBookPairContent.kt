package app.orderbook

import Lb.f_2
import Tl.L_2
import account.data.PairData
import app.ui.amount.ExpansionState
import androidx.compose.ui.Modifier
import c0.I_2
import app.ui.modal.t1_2
import q0.l_2
import ui.shimmer.ShimmerState

// Re-invokes TradeBook with the captured arguments on recomposition.
class OrderBookPairContent(
    val pagerState: I_2,
    val pairInfo: PairData,
    val shimmerState: ShimmerState,
    val onClick: () -> Unit,
    val onTabSelect: (Int) -> Unit,
    val orderBookData: Pair<OrderBookData, OrderBookLimitData?>,
    val orderBookMiniData: Pair<OrderBookData, OrderBookLimitData?>,
    val tradesItemList: List<TradeItem>,
    val modifier: Modifier,
    val theme: ExpansionState,
    val weight: Float,
    val typography: t1_2,
    val scope: L_2,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
        // The second element of both order book pairs may be null and is forwarded as is. Changed
        // gets bit 0 set, while changed1 does not. Defaults and the composer from invoke are
        // passed positionally after scope.
        TradeBook(
            pagerState = pagerState,
            pairInfo = pairInfo,
            shimmerState = shimmerState,
            onClick = onClick,
            onTabSelect = onTabSelect,
            orderBookData = orderBookData,
            orderBookMiniData = orderBookMiniData,
            tradesItemList = tradesItemList,
            modifier = modifier,
            theme = theme,
            weight = weight,
            typography = typography,
            scope = scope,
            composer,
            f_2.c(changed or 1),
            f_2.c(changed1),
            defaults,
        )
    }
}
