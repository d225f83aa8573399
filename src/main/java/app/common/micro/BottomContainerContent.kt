/*
 * Crossfades the bottom container whenever the Marker state changes, rendering each state through
 * ProgressSwitchContent.
 */
package app.common.micro

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import ui.shimmer.ShimmerState
import ui2.Marker

class BottomContainerContent(val state: Marker, val enabled: Boolean, val onBuyClick: () -> Unit, val onSellClick: () -> Unit, val errorState: ShimmerState) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() = Crossfade(targetState = state, label = "progress") {
        // Receives the state of this crossfade slot, so the outgoing and incoming states each draw
        // their own content during the fade.
        ProgressSwitchContent(enabled, onBuyClick, onSellClick, errorState)(it)
    }
}
