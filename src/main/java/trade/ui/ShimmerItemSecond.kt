/*
 * Returns a lazy-item body that draws a shimmerRow with 16 dp horizontal padding, driven by the
 * given shimmer state.
 */
package trade.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import placeholder.shimmerRow
import ui.shimmer.ShimmerState

/**
 * The returned lambda captures the state and reads it only when composed.
 */
fun ShimmerItemSecond(shimmerState: ShimmerState): @Composable LazyItemScope.() -> Unit = {
    shimmerRow(
            shimmerState,
            Modifier.padding(horizontal = 16.dp)
    )
}
