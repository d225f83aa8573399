/*
 * Captures every argument of one TradeBook call in a plain class whose operator invoke is
 * composable, so an instance can be called like a composable lambda without implementing a
 * function type. Only the thirteen values that TradeBook takes are read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import account.data.PairData
import app.ui.amount.ExpansionState
import androidx.compose.ui.Modifier
import androidx.compose.material3.SheetState
import ui.shimmer.ShimmerState
import kotlinx.coroutines.CoroutineScope

// Re-invokes TradeBook with the captured arguments on recomposition.
class OrderBookPairContent(
    val pagerState: PagerState,
    val pairInfo: PairData,
    val shimmerState: ShimmerState,
    val onClick: () -> Unit,
    val onTabSelect: (Int) -> Unit,
    val orderBookData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    val orderBookMiniData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    val tradesItemList: List<TradesUIInfo>,
    val modifier: Modifier,
    val theme: ExpansionState,
    val weight: Float,
    val typography: SheetState,
    val scope: CoroutineScope,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) {
    /**
     * Three fields are renamed on the way: theme goes in as expansionState, weight as minHeight
     * and typography as sheetState, so a change to TradeBook's parameters must be matched here by
     * name.
     */
    @Composable
    operator fun invoke() {
        // changed, changed1 and defaults are not read.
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
            expansionState = theme,
            minHeight = weight,
            sheetState = typography,
            scope = scope,
        )
    }
}
