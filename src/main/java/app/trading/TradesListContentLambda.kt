@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trading

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.trades.TradesUIInfo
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
    val tradesItemList: List<TradesUIInfo>,
    val modifier: Modifier,
    val spacing: Float,
    val style: ShimmerState,
    val listState: LazyListState,
    val changed: Int,
    val default: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Replays TradesSection with the arguments captured at construction.
        TradesSection(
            coin, currency, selectedIndex, itemCount, tradesItemList, modifier, spacing.dp, style, listState,
        )
    }
}
