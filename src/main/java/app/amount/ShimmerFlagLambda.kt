/*
 * Chooses by kind between ShimmerToggled for kind 0 and ShimmerPlaceholder for every other kind,
 * passing both the same stored flag, ShimmerState and modifier.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.amountinput.ValidationState
import app.amountinput.validationErrors
import app.amountinput.ShimmerPlaceholder

class ShimmerFlagLambda(
    private val flag: Boolean,
    private val shimmerState: ShimmerState,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any non-zero kind, negatives included, takes the placeholder branch.
        when (kind) {
            0 -> ShimmerComposables.ShimmerToggled(
                shouldShow = flag,
                shimmerState = shimmerState,
                modifier = modifier,
            )
            else -> {
                val validationStates: List<ValidationState> = validationErrors
                ShimmerPlaceholder(flag, shimmerState, modifier)
            }
        }
    }
}
