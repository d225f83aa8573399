/*
 * Shows a pull-to-refresh banner that slides down over the top of a content box, driven by a
 * Material 3 PullToRefreshState. Both ZPullToRefreshContainer overloads connect the state to
 * nested scrolling. When the state enters refreshing, they call onRefresh, wait refreshDuration
 * and then end the refresh. PullToRefreshBox positions and styles the banner from the state's
 * vertical offset, and PullToRefreshIndicator inside it shows a spinner and a caption. The second
 * overload also records the run in a RefreshState and passes its isRefreshing flag to content.
 */
package app.banner

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.util.applyIf
import kotlinx.coroutines.delay
import refresh.RefreshState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshIndicator(state: PullToRefreshState) {
    Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).animateContentSize(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Crossfade swaps the two spinners over 100 ms when isRefreshing flips, so the change from
        // pull progress to the indeterminate spinner fades instead of jumping.
        Crossfade(targetState = state.isRefreshing, animationSpec = tween(durationMillis = 100), label = "indicator") { isRefreshing ->
            if (isRefreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = StyleLocal.current.colors.brand.primary,
                    strokeWidth = 2.dp,
                    trackColor = StyleLocal.current.colors.surface.secondary
                )
            } else {
                // This spinner fills with the pull's progress. The lambda is read at draw time, so
                // dragging updates the arc without recomposing.
                CircularProgressIndicator(
                    progress = { state.progress },
                    modifier = Modifier.size(18.dp),
                    color = StyleLocal.current.colors.brand.primary,
                    strokeWidth = 2.dp,
                    trackColor = StyleLocal.current.colors.surface.secondary
                )
            }
        }
        // The caption resource follows state.isRefreshing, the same flag that picks the spinner.
        Text(
            text = stringResource(if (state.isRefreshing) R.string.anchoring_history else R.string.drag_and_drop),
            color = StyleLocal.current.colors.text.secondary,
            style = StyleLocal.current.typography.caption
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshBox(state: PullToRefreshState, modifier: Modifier = Modifier, shape: Shape = StyleLocal.current.shapes.medium) {
    // derivedStateOf recomposes only when progress crosses zero, not on each drag frame, so the
    // shadow appears as soon as any pull begins.
    val showElevation by remember { derivedStateOf { state.progress > 0f } }
    Box(
        modifier = modifier
            .graphicsLayer { translationY = state.verticalOffset - size.height }
            .shadow(elevation = if (showElevation) 5.dp else 0.dp, shape = shape, clip = true)
            .background(color = StyleLocal.current.colors.surface.primary, shape = shape)
            .border(width = 1.dp, brush = Brush.linearGradient(StyleLocal.current.gradients.border), shape = shape)
    ) {
        PullToRefreshIndicator(state)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZPullToRefreshContainer(onRefresh: Function0<Unit>, modifier: Modifier = Modifier, refreshDuration: Duration = 2.seconds, enabled: Boolean = false, state: PullToRefreshState = rememberPullToRefreshState(), content: @Composable BoxScope.() -> Unit) {
    // Runs the refresh whenever the pull gesture switches the state into refreshing.
    LaunchedEffect(state.isRefreshing) {
        // Keyed on isRefreshing, the effect restarts on every flip. The run for false does
        // nothing, and a flip during the delay cancels the run before endRefresh.
        if (state.isRefreshing) {
            onRefresh()
            delay(refreshDuration)
            // endRefresh sets isRefreshing back to false, which restarts the effect in its idle
            // branch.
            state.endRefresh()
        }
    }
    // With enabled left at its default of false, the nestedScrollConnection is not attached, so
    // scrolls in content can't pull the banner.
    Box(modifier = modifier.applyIf(enabled) { nestedScroll(state.nestedScrollConnection) }) {
        content()
        // Placed after content so it draws on top, anchored at the top center.
        PullToRefreshBox(state, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Pull-to-refresh driven by the account screen's RefreshState: a pull starts it and runs onRefresh,
 * and it stops after refreshDuration. content is told whether a refresh is running.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZPullToRefreshContainer(onRefresh: () -> Unit, refreshState: RefreshState, modifier: Modifier = Modifier, refreshDuration: Duration = 2.seconds, enabled: Boolean = false, content: @Composable BoxScope.(refreshing: Boolean) -> Unit) {
    // Unlike the other overload, the state is created here and can't be supplied by the caller.
    val state = rememberPullToRefreshState()
    LaunchedEffect(state.isRefreshing) {
        if (state.isRefreshing) {
            // start runs before onRefresh and stop runs after the delay, so refreshState covers
            // the whole timed run that content sees.
            refreshState.start()
            onRefresh()
            delay(refreshDuration)
            refreshState.stop()
            state.endRefresh()
        }
    }
    Box(modifier = modifier.applyIf(enabled) { nestedScroll(state.nestedScrollConnection) }) {
        // content gets refreshState's flag, not state.isRefreshing.
        content(refreshState.isRefreshing)
        PullToRefreshBox(state, Modifier.align(Alignment.TopCenter))
    }
}
