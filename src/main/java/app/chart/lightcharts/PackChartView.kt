/*
 * Draws an area chart of LineData through LightWeightChartState, with a floating profit card and a
 * crosshair indicator on top. Each new data list resets the state's crosshair and loaded flag,
 * swaps the old area series for one coloured by profitStatus, fits the time scale, then fades the
 * chart in and wipes it open from left to right. The state's crosshair pair is copied into local
 * state, which positions the card and the indicator. Series work goes through the state's chart
 * delegate, and every step that uses it is skipped while that delegate is null.
 */
package app.chart.lightcharts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.tradingview.lightweightcharts.api.chart.models.color.toIntColor
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import com.tradingview.lightweightcharts.api.series.enums.LineWidth
import com.ralrevik.cyravio.model.LineData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui2.Outcome
import app.theme2.StyleLocal
import timeline.TimeAxisLabels

@Composable
fun PackChartView(
    data: List<LineData>,
    profitStatus: Outcome,
    onChartDrag: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    state: LightWeightChartState = run {
        // The default state is remembered per context, colour set and scope, so a change to any of
        // them builds a new state.
        val context = LocalContext.current
        val colors = StyleLocal.localStyle.current.colors
        val scope = rememberCoroutineScope()
        remember(context, colors, scope) { LightWeightChartState(context, colors, scope) }
    },
) {
    // Null means no crosshair is active; the card then shows date 0, 0.0 percent and Neutral.
    val tooltipData = remember { mutableStateOf<TooltipData?>(null) }

    // Animation for smooth appearance
    val alpha = remember(data) { Animatable(0f) }

    // Keyed on data, so each new list hides the chart and shows the placeholder again until the
    // effect below sets it true.
    var chartVisible by remember(data) { mutableStateOf(false) }

    // Holds the last non-null crosshair x in pixels, so the card and indicator stay put when the
    // crosshair goes away; only the first value is read.
    val crosshairPosition = remember { mutableStateOf(Pair(0, 0)) }

    val density = LocalDensity.current

    val chartAlpha by animateFloatAsState(
        targetValue = if (chartVisible) 1f else 0f,
        label = "chart_alpha"
    )

    // Restarts whenever readiness changes. Once ready it reports true, then false a second later;
    // if readiness drops within that second, this run is cancelled and the new run reports false.
    LaunchedEffect(state.isReady()) {
        onChartDrag.invoke(state.isReady())
        if (state.isReady()) {
            delay(1000)
            onChartDrag.invoke(false)
        }
    }

    // Animate opening when chart is ready with data
    LaunchedEffect(data) {
        // A newer data list cancels this run at any of its delays, so only the latest list
        // finishes the sequence.
        delay(300)
        state.isDataLoaded.value = false
        state.crosshairPosition.value = Pair(null, null)
        // Only Loss selects the negative colour; every other outcome uses positive. profitStatus
        // is read once, when the run starts.
        val initialcolor =
            if (profitStatus == Outcome.Loss) state.color.trend.negative else state.color.trend.positive

        state.apply {
            lineData = data
            val options = AreaSeriesOptions().apply {
                lineColor = initialcolor.toArgb().toIntColor()
                topColor = initialcolor.copy(alpha = 0.4f).toArgb().toIntColor()
                bottomColor = initialcolor.copy(alpha = 0.0f).toArgb().toIntColor()
                lineWidth = LineWidth.TWO
                priceLineVisible = false
                priceLineStyle = null
                crosshairMarkerBackgroundColor = color.background.primary.toArgb().toIntColor()
            }

            // The previous series is removed before the new one is added, so one area series is
            // shown. A failed removal is printed and the new series is still added.
            seriesPrices.value?.let {
                try {
                    chartApiDelegate.value?.removeSeries(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            chartApiDelegate.value?.addAreaSeries(options) { series ->
                onSeriesCreated(series, data)
            }

            scope.launch(Dispatchers.Default) {
                delay(200)
            }
        }

        // fitContent runs only after this 200 ms pause, which follows the series request.
        delay(200)

        state.chartApiDelegate.value?.timeScale?.let { timeScale ->
            // Fit the entire data range
            timeScale.fitContent()
        }

        // chartVisible drives the alpha fade and hides the placeholder, while alpha drives the
        // clip wipe.
        chartVisible = true
        alpha.animateTo(1f, animationSpec = tween(durationMillis = 1000))
    }

    LaunchedEffect(state) {
        snapshotFlow { state.crosshairPosition.value }
            .collectLatest { crosshair ->
                val position = crosshair.first
                // A null position leaves the last x in place but still clears the tooltip.
                if (position != null) {
                    crosshairPosition.value = position
                }
                tooltipData.value =
                    if (crosshair.first != null) crosshair.second else null
            }
    }

    Box {
        // Chart container
        Column(modifier = modifier.fillMaxSize().alpha(chartAlpha).padding(top = 16.dp)) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val cardWidth = remember { mutableStateOf(0) }
                // Largest start offset at which the card still fits, keeping a 4dp margin
                val maxCardOffset = remember(cardWidth.value) {
                    // Recomputed only when the card width changes. For example, with a 1000 px
                    // width, a 300 px card and 4 dp at 3x density (12 px), the result is 688.
                    mutableStateOf(constraints.maxWidth - cardWidth.value - with(density) { 4.dp.roundToPx() })
                }
                showProfitCard(
                    tooltipData.value?.date ?: 0L,
                    tooltipData.value?.percentage ?: 0.0,
                    tooltipData.value?.profitStatus ?: Outcome.Neutral,

                    modifier = Modifier
                        .alpha(if (state.isReady()) 1f else 0f)
                        .onSizeChanged { cardWidth.value = it.width }
                        .graphicsLayer {
                            // Centres the card on the crosshair. With a 300 px card, x = 100 gives
                            // -50, clamped to 0, and x = 900 gives 750, clamped to 688. maxOf
                            // keeps the range valid when the card is wider than the space.
                            translationX = (crosshairPosition.value.first - cardWidth.value / 2)
                                .coerceIn(0, maxOf(0, maxCardOffset.value))
                                .toFloat()
                        }
                )
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .drawWithContent {
                        // The right clip edge grows with alpha; at 0.5 on an 800 px box, only the
                        // left 400 px are drawn.
                        clipRect(right = size.width * alpha.value) {
                            this@drawWithContent.drawContent()
                        }
                    }
            ) {
                LightWeightChart(state, Modifier.fillMaxSize())
                if (state.isReady()) {
                    // Shown only once the state is ready, and shifted horizontally to the stored
                    // crosshair x.
                    CrosshairIndicator(
                        modifier = Modifier.graphicsLayer {
                            translationX = crosshairPosition.value.first.toFloat()
                        }
                    )
                }
            }

            TimeAxisLabels(
                state.timeLabels.value,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            )
        }

        // Show loading or placeholder while chart is not visible
        AnimatedVisibility(
            visible = !chartVisible,
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut()
        ) {
            // An empty box that covers the area while the chart is hidden and fades out as it
            // appears.
            Box(modifier = Modifier.fillMaxSize())
        }
    }

}
