/*
 * Hosts the chart view inside Compose and keeps the state's crosshair listener attached to the
 * chart delegate. The effect is keyed on the current delegate, so the listener is subscribed again
 * whenever the delegate changes. The view factory and update callbacks are remembered per state,
 * and per state plus colors.
 */
package app.chart.lightcharts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.buysell.ComposeLambda
import future.network.SwitchFunction
import app.theme2.StyleLocal
import theme.ColorScheme

@Composable
fun LightWeightChart(
    state: LightWeightChartState,
    modifier: Modifier = Modifier,
    color: ColorScheme = StyleLocal.localStyle.current.colors,
) {
    val delegate = state.getChartApiDelegate()
    DisposableEffect(delegate) {
        state.getChartApiDelegate()?.subscribeCrosshairMove(state.crosshairListener)
        // This reads the delegate from state when disposal runs, not the captured one, so it
        // targets whatever delegate the state holds then.
        onDispose {
            state.getChartApiDelegate()?.unsubscribeCrosshairMove(state.crosshairListener)
        }
    }
    val factory = remember(state) { SwitchFunction(state, 3) }
    val compose = remember(state, color) { ComposeLambda(1, state, color) }
    AndroidView(
        factory = { factory(it) as android.view.View },
        modifier = modifier,
        update = { compose(it) },
    )
}
