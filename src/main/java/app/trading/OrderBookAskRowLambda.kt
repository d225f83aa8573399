package app.trading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.trades.OrderBookUIInfo
import tradeui.OrderBookRow

/**
 * Implementation of a [Function3] interface that wraps the call to [OrderBookRow] composable.
 *
 * @param item OrderBookUIInfo item for rendering.
 */
class OrderBookAskRowLambda(
    val item: OrderBookUIInfo
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer?, p3: Int) {
        // Record whether the row scope changed, then skip when nothing changed.
        val changedFlags = if ((p3 and 6) == 0) p3 or (if (p2!!.changed(p1)) 4 else 2) else p3
        // 0x13 keeps bits 0x10, 0x02 and 0x01, and 18 needs 0x10 and 0x02 without 0x01. When J
        // reports true the flag is 4, not 2, so the row redraws.
        if ((changedFlags and 0x13) == 18 && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            OrderBookRow(
                item.price,
                item.quantity,
                item.fraction,
                p1.a(Modifier, 1.0f, true),
                false,
                true,
                p2,
                221184,
                0
            )
        }
    }
}
