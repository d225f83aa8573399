package app.trading

import androidx.compose.ui.Modifier
import q0.l_2
import app.trades.OrderBookUIInfo
import tradeui.OrderBookRow
import Z.n0_2

/**
 * Implementation of a [Function3] interface that wraps the call to [OrderBookRow] composable.
 *
 * @param item OrderBookUIInfo item for rendering.
 */
class OrderBookAskRowLambda(
    val item: OrderBookUIInfo
) : Function3<n0_2, l_2?, Int, Unit> {
    override fun invoke(p1: n0_2, p2: l_2?, p3: Int) {
        // Record whether the row scope changed, then skip when nothing changed.
        val changedFlags = if ((p3 and 6) == 0) p3 or (if (p2!!.J(p1)) 4 else 2) else p3
        // 0x13 keeps bits 0x10, 0x02 and 0x01, and 18 needs 0x10 and 0x02 without 0x01. When J
        // reports true the flag is 4, not 2, so the row redraws.
        if ((changedFlags and 0x13) == 18 && p2!!.j()) {
            p2.E()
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
