/*
 * Holds every argument of one orderBookPager call, so Compose can run that call again later as a
 * function of a Composer and an Int of flags. The file suppresses visibility checks so that it can
 * call updateChangedFlags from the Compose runtime.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trading

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import ui.shimmer.ShimmerState
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo

// Restarts orderBookPager with the arguments captured on the previous composition.
public class OrderBookSheetInvoker(
    val pagerState: PagerState,
    val currency: String,
    val coin: String,
    val tabIndex: Int,
    val tabCount: Int,
    val asksItemsList: List<OrderBookUIInfo>,
    val bidsItemsList: List<OrderBookUIInfo>,
    val tradesItemList: List<TradesUIInfo>,
    val onTabSelect: Function1<Int, Unit>,
    val onCloseClick: Function0<Unit>,
    val shimmerState: ShimmerState,
    val orderBookListState: LazyListState,
    val tradesListState: LazyListState,
    val modifier: Modifier?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not used; only the flags stored at construction reach the
     * call. A null modifier falls back to the plain Modifier.
     */
    public override operator fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            orderBookPager(
                this.pagerState,
                this.currency,
                this.coin,
                this.tabIndex,
                this.tabCount,
                this.asksItemsList,
                this.bidsItemsList,
                this.tradesItemList,
                this.onTabSelect,
                this.onCloseClick,
                this.shimmerState,
                this.orderBookListState,
                this.tradesListState,
                this.modifier ?: Modifier
            )
        }
        // Runs the body as a two-argument function with the composer. The low bit is set on the
        // stored flags before updateChangedFlags; for example, changedFlags 0b0110 becomes 0b0111.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(this.changedFlags or 1))
    }
}
