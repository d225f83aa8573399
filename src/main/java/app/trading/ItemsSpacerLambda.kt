package app.trading

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import tradeui.ShimmerOrderBookRow

/**
 * Implementation of a [Function4] interface that wraps the call to [ShimmerOrderBookRow] composable.
 *
 * @param rowStyle Shimmer state for the row.
 */
class ItemsSpacerLambda(val rowStyle: ShimmerState) :
    Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p4 and 0x81) == 128 && p3!!.skipping) {
            p3.skipToGroupEnd()
        } else {
            // The skip test needs bit 0x80 set and 0x01 clear: p4 = 0x80 may skip, while p4 = 0x81
            // always draws this placeholder row.
            ShimmerOrderBookRow(
                6,
                0,
                p3,
                Modifier.padding(16f.dp, 0.0f.dp),
                rowStyle
            )
        }
    }
}
