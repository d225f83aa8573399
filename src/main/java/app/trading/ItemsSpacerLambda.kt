package app.trading

import androidx.compose.ui.Modifier
import q0.l_2
import ui.shimmer.ShimmerState
import tradeui.ShimmerOrderBookRow

/**
 * Implementation of a [Function4] interface that wraps the call to [ShimmerOrderBookRow] composable.
 *
 * @param rowStyle Shimmer state for the row.
 */
class ItemsSpacerLambda(val rowStyle: ShimmerState) :
    Function4<a0.b_2, Int, l_2?, Int, Unit> {
    override fun invoke(p1: a0.b_2, p2: Int, p3: l_2?, p4: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p4 and 0x81) == 128 && p3!!.j()) {
            p3.E()
        } else {
            // The skip test needs bit 0x80 set and 0x01 clear: p4 = 0x80 may skip, while p4 = 0x81
            // always draws this placeholder row.
            ShimmerOrderBookRow(
                6,
                0,
                p3,
                androidx.compose.foundation.layout.e_2.h(Modifier, 16f, 0.0f, 2),
                rowStyle
            )
        }
    }
}
