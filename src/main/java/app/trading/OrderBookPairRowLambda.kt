package app.trading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.trades.OrderBookUIInfo
import tradeui.OrderBookRow

/**
 * Implementation of a [Function3] interface that wraps the call to [OrderBookRow] composable for paired items.
 *
 * @param item1 First OrderBookUIInfo item.
 * @param item2 Second OrderBookUIInfo item.
 */
class OrderBookPairRowLambda(
    val item1: OrderBookUIInfo,
    val item2: OrderBookUIInfo
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer?, p3: Int) {
        // Record whether the row scope changed, then skip when nothing changed.
        val changedFlags = if ((p3 and 6) == 0) p3 or (if (p2!!.changed(p1)) 4 else 2) else p3
        // Example: p3 = 0x10 with J false gives 0x12 = 18, which may skip. With J true it gives
        // 0x14 and always redraws.
        if ((changedFlags and 0x13) == 18 && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The two booleans here are the reverse of those in OrderBookAskRowLambda.
            OrderBookRow(
                item1.price,
                item1.quantity,
                item2.fraction,
                p1.a(Modifier, 1.0f, true),
                true,
                false,
                p2,
                221184,
                0
            )
        }
    }
}
