package app.trading

import androidx.compose.ui.Modifier
import q0.l_2
import app.trades.OrderBookUIInfo
import tradeui.OrderBookLayout

/**
 * Implementation of a [Function4] interface that wraps the call to [OrderBookLayout] composable.
 *
 * @param asks List of ask items.
 * @param bids List of bid items.
 */
class OrderBookItemsLambda(
    val asks: List<OrderBookUIInfo>,
    val bids: List<OrderBookUIInfo>
) : Function4<a0.b_2, Int, l_2?, Int, Unit> {
    override fun invoke(p1: a0.b_2, p2: Int, p3: l_2?, p4: Int) {
        // Record whether the index changed, then skip when nothing changed.
        val changedFlags = if ((p4 and 0x30) == 0) p4 or (if (p3!!.c(p2)) 32 else 16) else p4
        // 144 is 0x80 plus 0x10, the flag set when c returns false. An index flagged 32 always
        // redraws.
        if ((changedFlags and 0x91) == 144 && p3!!.j()) {
            p3.E()
        } else {
            // Both lists are read at the same p2, so each must hold more than p2 items or the read
            // throws IndexOutOfBoundsException.
            val ask = asks[p2]
            val bid = bids[p2]

            OrderBookLayout(
                y0.b_2.b(p3, -183899409, OrderBookAskRowLambda(bid)),
                y0.b_2.b(p3, 1615894768, OrderBookPairRowLambda(ask, bid)),
                androidx.compose.foundation.layout.e_2.h(Modifier, 16f, 0.0f, 2),
                p3,
                438,
                0
            )
        }
    }
}
