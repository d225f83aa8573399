@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import account.data.FPairData
import app.ui.amount.ExpansionState
import androidx.compose.ui.Modifier
import androidx.compose.material3.SheetState
import ui.shimmer.ShimmerState
import kotlinx.coroutines.CoroutineScope

// Re-invokes TradeBook with the captured arguments on recomposition.
class OrderBookPairContent(
    val pagerState: PagerState,
    val pairInfo: FPairData,
    val shimmerState: ShimmerState,
    val onClick: () -> Unit,
    val onTabSelect: (Int) -> Unit,
    val orderBookData: Pair<OrderBookData, OrderBookLimitData?>,
    val orderBookMiniData: Pair<OrderBookData, OrderBookLimitData?>,
    val tradesItemList: List<TradeItem>,
    val modifier: Modifier,
    val theme: ExpansionState,
    val weight: Float,
    val typography: SheetState,
    val scope: CoroutineScope,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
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
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults,
        )
    }
}
