package app.trading

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        // Record whether the index changed, then skip when nothing changed.
        val changedFlags = if ((p4 and 0x30) == 0) p4 or (if (p3!!.changed(p2)) 32 else 16) else p4
        // 144 is 0x80 plus 0x10, the flag set when c returns false. An index flagged 32 always
        // redraws.
        if ((changedFlags and 0x91) == 144 && p3!!.skipping) {
            p3.skipToGroupEnd()
        } else {
            // Both lists are read at the same p2, so each must hold more than p2 items or the read
            // throws IndexOutOfBoundsException.
            val ask = asks[p2]
            val bid = bids[p2]

            OrderBookLayout(
                y0.b_2.b(p3, -183899409, OrderBookAskRowLambda(bid)),
                y0.b_2.b(p3, 1615894768, OrderBookPairRowLambda(ask, bid)),
                Modifier.padding(16f.dp, 0.0f.dp),
                p3,
                438,
                0
            )
        }
    }
}
