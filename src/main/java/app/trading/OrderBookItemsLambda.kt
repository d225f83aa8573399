package app.trading

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trades.OrderBookUIInfo
import app.orderbook.OrderBookLayout

/**
 * A list item composable that wraps the call to [OrderBookLayout] composable.
 *
 * @param asks List of ask items.
 * @param bids List of bid items.
 */
class OrderBookItemsLambda(
    val asks: List<OrderBookUIInfo>,
    val bids: List<OrderBookUIInfo>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
            // Both lists are read at the same p2, so each must hold more than p2 items or the read
            // throws IndexOutOfBoundsException.
            val ask = asks[p2]
            val bid = bids[p2]

            OrderBookLayout(
                { OrderBookAskRowLambda(bid)(this) },
                { OrderBookPairRowLambda(ask, bid)(this) },
                Modifier.padding(16f.dp, 0.0f.dp),
            )
    }
}
