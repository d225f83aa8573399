package app.trading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trades.OrderBookUIInfo
import app.orderbook.OrderBookRow

/**
 * A list item composable that wraps the call to [OrderBookRow] composable.
 *
 * @param item OrderBookUIInfo item for rendering.
 */
class OrderBookAskRowLambda(
    val item: OrderBookUIInfo
) {
    @Composable
    operator fun invoke(p1: RowScope) {
            OrderBookRow(
                item.price,
                item.quantity,
                item.fraction,
                with(p1) { Modifier.weight(1.0f, true) },
                false,
                true,
            )
    }
}
