package app.trading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trades.OrderBookUIInfo
import app.orderbook.OrderBookRow

/**
 * A list item composable that wraps the call to [OrderBookRow] composable for paired items.
 *
 * @param item1 First OrderBookUIInfo item.
 * @param item2 Second OrderBookUIInfo item.
 */
class OrderBookPairRowLambda(
    val item1: OrderBookUIInfo,
    val item2: OrderBookUIInfo
) {
    @Composable
    operator fun invoke(p1: RowScope) {
            // The two booleans here are the reverse of those in OrderBookAskRowLambda.
            OrderBookRow(
                item1.price,
                item1.quantity,
                item2.fraction,
                with(p1) { Modifier.weight(1.0f, true) },
                true,
                false,
            )
    }
}
