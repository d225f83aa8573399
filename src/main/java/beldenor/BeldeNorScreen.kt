/*
 * Renders the BeldeNor body by crossfading between panels keyed on uiState.statusState. Error
 * shows a retry row or an offline view, depending on the profile from ProfileLocal. Success shows
 * NodeActionPanel. Any other marker shows a shimmer loading panel. NodeActionPanel turns the
 * status into a connected flag and builds a toggle callback that requests the opposite state.
 */
package beldenor

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.status.ui.drawBeldeNorControls
import app.status.ui.drawShimmerPlaceholder
import app.status.ui.ShimmerSection
import app.status.ui.StatusSection
import profile.ProfileLocal
import beldenor.BeldeNorStatus
import ui.content.ButtonRow
import feedback.NoInternetView
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui2.Marker

@Composable
fun BeldeNorBody(
    uiState: BeldeNorUiState,
    onRetry: () -> Unit,
    onExploreBeldeNor: () -> Unit,
    onConnectionToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Crossfade(
        targetState = uiState.statusState,
        modifier = modifier,
        label = "body",
        content = { state ->
            when (state) {
                Marker.Error -> {
                    // Only an online profile gets the retry row, and a null errorMessage gives
                    // that row empty text.
                    if (ProfileLocal.current.isOnline) {
                        ButtonRow(
                            text = uiState.errorMessage ?: "",
                            onClick = onRetry
                        )
                    } else {
                        NoInternetView()
                    }
                }
                Marker.Success -> {
                    // A null status falls back to BeldeNorStatus.Default rather than leaving the
                    // panel empty.
                    NodeActionPanel(
                        status = uiState.status ?: BeldeNorStatus.Default,
                        onExploreBeldeNor = onExploreBeldeNor,
                        onConnectionToggle = onConnectionToggle
                    )
                }
                else -> {
                    // Every marker other than Error and Success lands here. The shimmer state is
                    // remembered within this branch.
                    StatusPanel(shimmer = rememberShimmerState())
                }
            }
        }
    )
}

@Composable
fun StatusPanel(shimmer: ShimmerState, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        ShimmerSection(shimmer)
        // The weighted spacer takes the leftover height, which pushes the placeholder to the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        drawShimmerPlaceholder(shimmer)
    }
}

@Composable
fun NodeActionPanel(
    status: BeldeNorStatus,
    onExploreBeldeNor: () -> Unit,
    onConnectionToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        StatusSection(status)
        // As in StatusPanel, the spacer pins the controls to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        val isConnected = status == BeldeNorStatus.Connected
        // The lambda is keyed on both the callback and the status, so it is rebuilt when either
        // changes. It asks for the opposite of the current state: Connected calls
        // onConnectionToggle(false), and any other status, including Default, calls it with true.
        val onToggle = remember(onConnectionToggle, status) {
            { onConnectionToggle(status != BeldeNorStatus.Connected) }
        }
        drawBeldeNorControls(
            connected = isConnected,
            onExploreBeldeNor = onExploreBeldeNor,
            onConnectionToggle = onToggle
        )
    }
}
