@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trading

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

/**
 * Implementation of a [Function2] interface that wraps the call to [TradesSection] composable.
 *
 * @param coin Coin symbol.
 * @param currency Currency symbol.
 * @param selectedIndex Currently selected index.
 * @param itemCount Number of items.
 * @param tradesItemList List of trade items.
 * @param modifier Modifier for layout customization.
 * @param spacing Spacing between items.
 * @param style Shimmer state.
 * @param listState List state.
 * @param changed Change state.
 * @param default Default value.
 */
class TradesListContentLambda(
    val coin: String,
    val currency: String,
    val selectedIndex: Int,
    val itemCount: Int,
    val tradesItemList: List<TradeUIInfo>,
    val modifier: Modifier,
    val spacing: Float,
    val style: ShimmerState,
    val listState: LazyListState,
    val changed: Int,
    val default: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Replays TradesSection with the arguments captured at construction. The lowest bit of
        // changed is set before it is passed on: 6 becomes 7, and 7 stays 7.
        TradesSection(
            coin, currency, selectedIndex, itemCount, tradesItemList, modifier, spacing, style, listState,
            p1, updateChangedFlags(changed or 1), default
        )
    }
}
