/*
 * Builds the pack detail screen: a scaffold with a toolbar, a trade-actions bottom bar, a
 * scroll-to-top button and a body that switches on the detail load marker. PackDetailContainer
 * shares one DetailScreenStates holder with every part of the screen. The holder's list state
 * drives the bottom-bar shadow, the scroll-to-top button and the loaded list. The detail state and
 * the chart state are passed down separately, together with the reload, navigation and
 * chart-duration callbacks, to PackDetailContent.
 */
package cyravio.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.amount.TextActionButton
import app.coin.composition.PackDetailList
import app.coin.composition.renderChartBlock
import status.ErrorContent
import feedback.NoInternetView
import app.crypto.model.PackFilterData
import app.icon.AppIcons
import app.icon.Icon
import kotlinx.coroutines.launch
import scrolling.shouldShowScrollToTop
import app.ui.animation.LiftUpShadow
import app.common.micro.TradeActions
import ui2.Marker
import app.banner.ToggleVisibility
import app.banner.ZToolbar

@Composable
private fun PackDetailContent(
    state: PackDetailState,
    chartState: ChartState,
    holder: DetailScreenStates,
    reloadDetail: () -> Unit,
    reloadChart: () -> Unit,
    navigateToOrderDetail: () -> Unit,
    onChartDurationChange: (PackFilterData.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on detailProgress, so each marker change cross-fades from the old branch to the new
    // one instead of switching at once.
    Crossfade(targetState = state.detailProgress, modifier = modifier, label = "container") { marker ->
        when (marker) {

            // Offline errors show the no-internet view. Other errors show the message, or an empty
            // string if it is null, and retrying calls reloadDetail.
            Marker.Error -> {
                if (state.isOffline) {
                    NoInternetView()
                } else {
                    ErrorContent(
                        state.errorMessage ?: "",
                        onRetry = reloadDetail
                    )
                }
            }

            // Idle draws nothing, so the area stays blank until loading starts.
            Marker.Idle -> Unit

            Marker.Loading -> {
                // The shimmer block gets its own list state, remembered inside this branch only.
                // It is dropped when the marker leaves Loading and is separate from
                // holder.listState.
                renderChartBlock(
                    shimmerState = holder.shimmerState,
                    listState = rememberLazyListState()
                )
            }

            Marker.Success -> {
                // Success requires detailData to be set, because the `!!` below throws if it is
                // null. The chart part of the list follows chartState on its own: it has its own
                // progress marker, its own retry through reloadChart and its own duration
                // selection.
                PackDetailList(
                    chartProgressState = chartState.chartProgress,
                    packChartData = chartState.chartData,
                    chartDurationList = chartState.durationList,
                    durationOption = chartState.selectedChartDuration,
                    detailData = state.detailData!!,
                    onMyPackClick = navigateToOrderDetail,
                    showChart = state.showAmount,
                    onChartRetry = reloadChart,
                    onChartDurationChange = onChartDurationChange,
                    scrollState = holder.listState,
                    animation = holder.animator
                )
            }

            else -> Unit
        }
    }
}

@Composable
fun PackDetailContainer(
    packName: String,
    uiState: PackDetailState,
    chartUiState: ChartState,
    navigateToBuy: () -> Unit,
    navigateToSell: () -> Unit,
    navigateToOrderDetail: () -> Unit,
    reloadDetail: () -> Unit,
    reloadChart: () -> Unit,
    onBackClick: () -> Unit,
    onChartDurationChange: (PackFilterData.Filter) -> Unit,
    onAmountVisibilityChange: (Boolean) -> Unit,
    screenState: DetailScreenStates,
    modifier: Modifier = Modifier,
) {

    // derivedStateOf recomposes only when canScrollForward flips. It is true while more list
    // content lies below the viewport, which is when the bottom-bar shadow is wanted.
    val showBottomBarShadow by remember {
        derivedStateOf { screenState.listState.canScrollForward }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            // Falls back to the passed pack name while the loaded name is missing or blank
            val packDisplayName = if (uiState.detailData?.packName.isNullOrBlank()) {
                packName
            } else {
                uiState.detailData?.packName ?: ""
            }
            ZToolbar(
                title = packDisplayName,
                actions = {
                    AnimatedVisibility(visible = uiState.showAmountToggle) {
                        // The amount toggle appears only when showAmountToggle is set. It shows
                        // the current showAmount and reports flips through
                        // onAmountVisibilityChange.
                        ToggleVisibility(uiState.showAmount, onAmountVisibilityChange)
                    }
                },
                onNavigationClick = onBackClick,
                navigationIcon = Icon.Vector(AppIcons.back)
            )
        },
        bottomBar = {
            TradeActions(
                uiState.detailProgress,
                uiState.detailData?.tier != null,
                screenState.shimmerState,
                navigateToBuy,
                navigateToSell
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visible = screenState.listState.shouldShowScrollToTop() && uiState.detailProgress == Marker.Success,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Scrolls the detail list back to the top
                val scrollToTop: () -> Unit = remember(screenState) {
                    {
                        // animateScrollTo suspends, so it runs in the holder's scope. Remembering
                        // the lambda per screenState keeps the same instance across
                        // recompositions.
                        screenState.scope.launch {
                            screenState.listState.animateScrollTo(0)
                        }
                    }
                }
                TextActionButton(onClick = scrollToTop)
            }
        },
        floatingActionButtonPosition = FabPosition.End
    ) { innerPadding ->
        LiftUpShadow(
            showBottomBarShadow && uiState.detailProgress == Marker.Success,
            Modifier.fillMaxSize().padding(innerPadding)
        ) {
            // The body sits inside innerPadding, so it does not run under the toolbar or the trade
            // bar. The shadow is drawn only when the list can scroll further and the detail has
            // loaded.
            PackDetailContent(
                uiState,
                chartUiState,
                screenState,
                reloadDetail,
                reloadChart,
                navigateToOrderDetail,
                onChartDurationChange
            )
        }
    }
}
