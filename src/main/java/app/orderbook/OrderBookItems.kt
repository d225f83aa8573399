package app.orderbook

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trades.OrderBookUIInfo
import ui.shimmer.ShimmerState

/**
 * Order book rows for a lazy list (the items that app.trading.OrderBookItemsLambda and
 * ItemsSpacerLambda draw): one row per ask/bid pair, bids on the left and asks on the right; six
 * placeholder rows while both sides are empty.
 */
fun LazyListScope.orderBookItems(
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    shimmerState: ShimmerState
) {
    if (asksItemsList.isEmpty() && bidsItemsList.isEmpty()) {
        items(6) { ShimmerOrderBookRow(Modifier.padding(16.dp, 0.dp), shimmerState) }
    } else {
        items(minOf(asksItemsList.size, bidsItemsList.size)) { index ->
            val ask = asksItemsList[index]
            val bid = bidsItemsList[index]
            OrderBookLayout(
                bidsOrderContent = {
                    OrderBookRow(bid.price, bid.quantity, bid.fraction, Modifier.weight(1f, true), isFirst = false, isSecond = true)
                },
                asksOrderContent = {
                    OrderBookRow(ask.price, ask.quantity, ask.fraction, Modifier.weight(1f, true), isFirst = true, isSecond = false)
                },
                modifier = Modifier.padding(16.dp, 0.dp)
            )
        }
    }
}
