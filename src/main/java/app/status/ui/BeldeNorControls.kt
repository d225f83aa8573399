/*
 * Renders a column of two full-width buttons whose labels and click actions depend on `connected`,
 * plus a shimmer placeholder of the same shape. When connected, the primary button calls
 * `onExploreBeldeNor` and the secondary button calls only `onConnectionToggle`. When disconnected,
 * both buttons call `onConnectionToggle`, and the secondary button then also calls
 * `onExploreBeldeNor`.
 */
package app.status.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ShimmerLabel
import app.banner.PrimaryButton
import app.banner.SecondaryButton
import ui.shimmer.ShimmerState

@Composable
fun drawBeldeNorControls(
    connected: Boolean,
    onExploreBeldeNor: () -> Unit,
    onConnectionToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Explore BeldeNor button
        PrimaryButton(
            text = if (connected) {
                stringResource(R.string.explore_tax_node)
            } else {
                // While disconnected, the primary button does not explore; its click only calls
                // `onConnectionToggle`, as set in the onClick lambda below.
                stringResource(R.string.start_using)
            },
            onClick = {
                if (connected) onExploreBeldeNor() else onConnectionToggle()
            },
            fillWidth = true
        )

        // Connection toggle button
        SecondaryButton(
            text = if (connected) {
                stringResource(R.string.ui_disconnect)
            } else {
                // While disconnected, a click calls `onConnectionToggle` first and then
                // `onExploreBeldeNor`, in that order; while connected, it only toggles.
                stringResource(R.string.connect_and_start_using)
            },
            onClick = {
                onConnectionToggle()
                if (!connected) onExploreBeldeNor()
            },
            fillWidth = true
        )
    }
}

@Composable
fun drawShimmerPlaceholder(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    // These positional arguments are the modifier, the vertical arrangement and the horizontal
    // alignment; unlike `drawBeldeNorControls`, `fillMaxWidth` is added to the caller's modifier
    // here.
    Column(
        modifier.fillMaxWidth(),
        Arrangement.spacedBy(8.dp),
        Alignment.Start
    ) {
        // Two placeholders with 8.dp spacing mirror the two buttons in drawBeldeNorControls.
        repeat(2) {
            // Each label fills the full width, matching the `fillWidth = true` buttons it stands
            // in for.
            ShimmerLabel(
                shimmerState,
                Modifier.fillMaxWidth()
            )
        }
    }
}
