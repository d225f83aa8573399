package app.trading

import androidx.compose.ui.Modifier
import q0.l_2
import app.trades.OrderBookUIInfo
import tradeui.OrderBookRow
import Z.n0_2

/**
 * Implementation of a [Function3] interface that wraps the call to [OrderBookRow] composable for paired items.
 *
 * @param item1 First OrderBookUIInfo item.
 * @param item2 Second OrderBookUIInfo item.
 */
class OrderBookPairRowLambda(
    val item1: OrderBookUIInfo,
    val item2: OrderBookUIInfo
) : Function3<n0_2, l_2?, Int, Unit> {
    override fun invoke(p1: n0_2, p2: l_2?, p3: Int) {
        // Record whether the row scope changed, then skip when nothing changed.
        val changedFlags = if ((p3 and 6) == 0) p3 or (if (p2!!.J(p1)) 4 else 2) else p3
        // Example: p3 = 0x10 with J false gives 0x12 = 18, which may skip. With J true it gives
        // 0x14 and always redraws.
        if ((changedFlags and 0x13) == 18 && p2!!.j()) {
            p2.E()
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
