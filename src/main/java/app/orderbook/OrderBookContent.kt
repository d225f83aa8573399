@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

// Re-invokes renderOrderBook with the captured arguments on recomposition.
class OrderBookContent(
    val pagerState: PagerState,
    val currency: String,
    val coin: String,
    val precision: Int,
    val depth: Int,
    val asksItemsList: List<OrderBookUIInfo>,
    val bidsItemsList: List<OrderBookUIInfo>,
    val tradesItemList: List<TradesUIInfo>,
    val onViewAllClick: () -> Unit,
    val onTabSelect: (Int) -> Unit,
    val shimmerState: ShimmerState,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Two changed words are passed. Only changed gets bit 0 set; changed1 goes to updateChangedFlags
        // without it. Defaults is forwarded as captured. The composer used is the one passed to
        // invoke, not one stored in the class.
        val content: @Composable () -> Unit = {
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
            modifier = modifier
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
