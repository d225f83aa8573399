package app.coin.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.common.micro.renderContainer
import app.durations.ShimmerPlaceholder
import ui.shimmer.ShimmerState

// The five loading items of CardListContent, the same items renderChartBlock lays out in the same
// order; spacing is each item's side padding (renderChartBlock's cardPadding).

@Composable
fun ChartHeaderItem(spacing: Dp, shimmerState: ShimmerState) =
    ShimmerPlaceholder(modifier = Modifier.padding(horizontal = spacing), shimmerState = shimmerState)

@Composable
fun ChartSpacerItem(spacing: Dp, shimmerState: ShimmerState) =
    renderContainer(modifier = Modifier.padding(horizontal = spacing), shimmerState = shimmerState)

/** The horizontally scrolling row; listState is its own row state. */
@Composable
fun ChartLegendItem(spacing: Dp, listState: LazyListState, shimmerState: ShimmerState) =
    ShimmerRow(shimmerState = shimmerState, padding = PaddingValues(horizontal = spacing), lazyListState = listState)

@Composable
fun ChartIndicatorItem(spacing: Dp, shimmerState: ShimmerState) =
    CoinCompositionSection(count = 13, modifier = Modifier.padding(horizontal = spacing), shimmer = shimmerState)

@Composable
fun ChartLabelItem(spacing: Dp, shimmerState: ShimmerState) =
    DropdownSection(modifier = Modifier.padding(horizontal = spacing), shimmerState = shimmerState)
