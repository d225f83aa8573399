/*
 * Holds the enabled flag and the shimmer state so that a composable call renders
 * ShimmerPlaceholder with them.
 */
package jalterel.buysell

import androidx.compose.runtime.Composable
import ui.shimmer.ShimmerState

internal class ShimmerPlaceholderLambda(
    private val enabled: Boolean,
    private val shimmerState: ShimmerState,
) {
    @Composable
    operator fun invoke() = ShimmerPlaceholder(enabled, shimmerState)
}
