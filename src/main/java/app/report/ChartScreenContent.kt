/*
 * Renders the chart area of a pair detail screen as a two-page horizontal pager, where only the
 * pager state in the screen state can change the page. Page 0 cross-fades between a shimmer
 * placeholder and a pair card built from the price-map, market-price and ticker states. Page 1
 * shows the chart WebView card, sized from the screen state's chart height, with a small button
 * that calls the navigation callback.
 */
package app.report

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.banner.FabIcon
import app.banner.FabSize
import app.banner.ZCard
import app.icon.Icon.Drawable
import app.setup.ActionLambda
import ui.shimmer.ShimmerState
import app.icon.ColorPalette
import feature.future.FutureStateFlows
import app.util2.FPairDetailScreenState
import future.listing.flow.PairUiState
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import webview.compose.WebViewWithCallbacks
import webview.compose.WebViewState

// Chart card with a small button that opens the main chart
@Composable
fun ChartCardWithButton(
    chartHeight: Float,
    onMainChart: () -> Unit,
    chartState: WebViewState,
    modifier: Modifier = Modifier
) {
    // The card and the button share one Box so the button can be pinned to the card's bottom-end
    // corner over the WebView.
    Box(modifier, contentAlignment = Alignment.Center) {
        ZCard {
            // Loading and error content come from lambdas held in an object, so the same instances
            // are passed on every recomposition.
            WebViewWithCallbacks(
                modifier = Modifier.fillMaxSize(),
                state = chartState,
                onLoading = ChartSingletons.webViewLambda,
                onError = ChartSingletons.errorLambda
            )
        }

        // The click handler comes before the padding, so the 4 dp padding lies inside the
        // clickable area.
        FabIcon(
            icon = Drawable(ColorPalette.mainChartIcon),
            fabSize = FabSize.Small,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .clickable { onMainChart() }
                .padding(4.dp)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChartPager(
    screenState: FPairDetailScreenState,
    priceMapState: State<Map<String, PriceInfo>>,
    marketPriceState: State<MarketPrice?>,
    tickerState: State<FSSymbolTickerData?>,
    pairState: PairUiState,
    navToChart: () -> Unit,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = FutureStateFlows.kycFlow.current.shimmerState,
) {
    // Density is read here and captured by the remembered layout callback, which is rebuilt when
    // the density changes.
    val density = LocalDensity.current
    // User swiping is off, so the page changes only when code moves screenState.chartCoinPager.
    HorizontalPager(
        state = screenState.chartCoinPager, modifier = modifier, pageSpacing = 8.dp, userScrollEnabled = false
    ) { page ->
        when {
            // Any page other than 0 or 1 falls to the empty else branch and shows nothing.
            page == 0 -> {
                // Fades between the card and the placeholder whenever a pair is selected or
                // cleared; the label only names the animation.
                Crossfade(
                    targetState = pairState.selectedPair != null, label = "chart_n_detail"
                ) { visible ->
                    if (visible) {
                        // During the fade-out after the pair is cleared, the true branch can still
                        // be drawn while selectedPair is null, and this let then draws nothing;
                        // priceInfo is null when the map has no entry for pairId.
                        pairState.selectedPair?.let { pair ->
                            PairCard(
                                pairInfo = pair,
                                priceInfo = priceMapState.value[pairState.pairId],
                                marketPrice = marketPriceState.value,
                                tickerData = tickerState.value,
                                modifier = Modifier.onGloballyPositioned(
                                    remember(screenState, density) {
                                        // The callback is remembered per screenState and density,
                                        // so a new one is made only when either changes; the cast
                                        // lets it be passed to onGloballyPositioned.
                                        ActionLambda(
                                            7, screenState,
                                            density
                                        ) as (LayoutCoordinates) -> Unit
                                    }
                                ),
                                shimmerState = shimmerState,
                            )
                        }
                    } else ShimmerPlaceholder(shimmerState = shimmerState)
                }
            }

            page == 1 -> {
                // The card's height is the chart height value read as dp, for example 300f gives a
                // 300 dp tall card.
                ChartCardWithButton(
                    chartHeight = screenState.chartHeight.floatValue,
                    onMainChart = navToChart,
                    screenState.webViewState,
                    Modifier.height(screenState.chartHeight.floatValue.dp)
                )
            }

            else -> {
            }
        }
    }
}
