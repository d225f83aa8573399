/*
 * Crossfades the bottom button between its content for each Marker value and pads it clear of the
 * navigation bar.
 */
package statement

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import ui2.Marker

class BottomComponentContainerContent(
    private val progressState: Marker,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val shimmerState: ShimmerState
) {
    @Composable
    operator fun invoke() {
        // During a crossfade, the lambda runs for both the old and the new Marker, so it receives
        // each value as it, not the current progressState.
        Crossfade(
            targetState = progressState,
            modifier = Modifier.navigationBarsPadding(),
            label = "Button"
        ) { ProgressButtonContent(onClick, enabled, shimmerState)(it) }
    }
}
