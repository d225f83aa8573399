/*
 * Chooses the bottom button's content from the Marker it is given.
 */
package statement

import androidx.compose.runtime.Composable
import app.banner.ResourceButton
import app.banner.TabSize
import app.shimmer.Button
import ui.shimmer.ShimmerState
import ui2.Marker

// Shows the button when ready, otherwise a shimmer placeholder.
class ProgressButtonContent(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val shimmerState: ShimmerState
) {
    @Composable
    operator fun invoke(state: Marker) {
        // Only Marker.Ready shows the real button. Every other value, Hidden included, falls to
        // the shimmer branch, so onClick and enabled have no effect there.
        when (state) {
            Marker.Ready -> {
                // Primary button labelled with the cancel_order string. Its click and enabled
                // state come straight from the constructor.
                ResourceButton(
                    textRes = R.string.cancel_order,
                    onClick = onClick,
                    enabled = enabled,
                    isPrimary = true
                )
            }
            else -> {
                Button(
                    buttonSize = TabSize.Big,
                    shimmerState = shimmerState
                )
            }
        }
    }
}
