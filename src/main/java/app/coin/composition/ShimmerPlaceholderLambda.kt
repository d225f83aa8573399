/*
 * Holds the arguments for ShimmerRewardMeter so that a later call with no arguments, through
 * invoke, draws the meter with those stored values.
 */
package app.coin.composition

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

class ShimmerPlaceholderLambda(
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val shimmerState: ShimmerState,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ShimmerRewardMeter(
            horizontalSpacing,
            verticalSpacing,
            shimmerState,
            modifier
        )
    }
}
