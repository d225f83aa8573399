package app.trading

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.orderbook.ShimmerOrderBookRow

/**
 * A list item composable that wraps the call to [ShimmerOrderBookRow] composable.
 *
 * @param rowStyle Shimmer state for the row.
 */
class ItemsSpacerLambda(val rowStyle: ShimmerState) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
            ShimmerOrderBookRow(
                Modifier.padding(16f.dp, 0.0f.dp),
                rowStyle
            )
    }
}
