@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trading

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.trades.OrderBookUIInfo

/**
 * Implementation of a [Function2] interface that wraps the call to [OrderBookSection] composable.
 *
 * @param coin Coin symbol.
 * @param currency Currency symbol.
 * @param asksItemsList List of ask items.
 * @param bidsItemsList List of bid items.
 * @param modifier Modifier for layout customization.
 * @param spacing Spacing between items.
 * @param style Shimmer state.
 * @param listState List state.
 * @param changed Change state.
 * @param default Default value.
 */
class OrderBookContentLambda(
    val coin: String,
    val currency: String,
    val asksItemsList: List<OrderBookUIInfo>,
    val bidsItemsList: List<OrderBookUIInfo>,
    val modifier: Modifier,
    val spacing: Float,
    val style: ShimmerState,
    val listState: LazyListState,
    val changed: Int,
    val default: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Replays OrderBookSection with the asks, bids and styling captured at construction.
        OrderBookSection(
            coin, currency, asksItemsList, bidsItemsList, modifier, spacing.dp, style, listState,
        )
    }
}
