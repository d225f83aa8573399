/*
 * Shows the progress button area for every Marker except Hidden, sliding it vertically in and out.
 */
package statement

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.setup.ModuleSetup
import app.setup.SwitchLambda
import ui.shimmer.ShimmerState
import ui2.Marker

// Hidden state slides the bottom button area out of view.
@Composable
fun ProgressButton(enabled: Boolean, progressState: Marker, onClick: () -> Unit, shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    AnimatedVisibility(
        visible = progressState !is Marker.Hidden,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = ModuleSetup(22) as (Int) -> Int),
        exit = slideOutVertically(targetOffsetY = SwitchLambda(23) as (Int) -> Int)
    ) { AnimatedProgressContent(progressState, onClick, enabled, shimmerState)() }
}
