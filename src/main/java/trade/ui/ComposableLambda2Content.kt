/*
 * Holds content that shows ShimmerContent with the state from rememberShimmerState.
 */
package trade.ui

import androidx.compose.runtime.Composable
import ui.shimmer.rememberShimmerState

val ComposableLambda2Content: @Composable () -> Unit = {
    ShimmerContent(
            rememberShimmerState()
    )
}
