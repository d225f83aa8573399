/*
 * Puts the progress button content inside BottomComponentContainer and forwards all four
 * constructor values to it unchanged.
 */
package statement

import androidx.compose.runtime.Composable
import app.ui.animation.BottomComponentContainer
import ui.shimmer.ShimmerState
import ui2.Marker

class AnimatedProgressContent(
    private val progressState: Marker,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val shimmerState: ShimmerState
) {
    @Composable
    operator fun invoke() {
        BottomComponentContainer {
            // Builds a new content object on each composition and calls it at once.
            BottomComponentContainerContent(progressState, onClick, enabled, shimmerState)()
        }
    }
}
