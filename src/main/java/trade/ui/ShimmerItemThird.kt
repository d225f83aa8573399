/*
 * Returns a lazy-item body that draws a ShimmerPlaceholderBlock offset 8 dp from the top, with no
 * horizontal padding.
 */
package trade.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState

/**
 * The returned lambda captures the state and reads it only when composed.
 */
fun ShimmerItemThird(shimmerState: ShimmerState): @Composable LazyItemScope.() -> Unit = {
    ShimmerPlaceholderBlock(
            shimmerState,
            Modifier.padding(top = 8.dp)
    )
}
