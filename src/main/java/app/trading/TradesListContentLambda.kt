package app.trading

import a0.J_2
import androidx.compose.ui.Modifier
import q0.l_2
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
    val listState: J_2,
    val changed: Int,
    val default: Int,
) : Function2<l_2?, Int, Unit> {
    override fun invoke(p1: l_2?, p2: Int) {
        // Replays TradesSection with the arguments captured at construction. The lowest bit of
        // changed is set before it is passed on: 6 becomes 7, and 7 stays 7.
        TradesSection(
            coin, currency, selectedIndex, itemCount, tradesItemList, modifier, spacing, style, listState,
            p1, Lb.f_2.c(changed or 1), default
        )
    }
}
