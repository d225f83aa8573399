/*
 * Lays out a vertically scrolling column of five placeholder sections and passes every section the
 * same ShimmerState, so they all share one shimmer source. Vertical padding is applied once as
 * list content padding, horizontal padding is applied to each item, and itemSpacing sets the gaps
 * between items.
 */
package app.coin.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.micro.renderContainer
import app.durations.ShimmerPlaceholder
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * Every parameter has a default, so callers can hoist listState or rowScrollState to observe or
 * keep scroll positions; the remembered defaults only survive while this call stays in
 * composition.
 */
@Composable
fun renderChartBlock(
    modifier: Modifier = Modifier,
    displayPadding: Dp = 16.dp,
    cardPadding: Dp = 16.dp,
    itemSpacing: Dp = 16.dp,
    shimmerState: ShimmerState = rememberShimmerState(),
    listState: LazyListState = rememberLazyListState(),
    rowScrollState: LazyListState = rememberLazyListState(),
) {
    // Content padding adds displayPadding before the first and after the last item, and spacedBy
    // puts itemSpacing only between items: with the defaults this gives 16 dp top, four 16 dp
    // gaps, and 16 dp bottom.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(vertical = displayPadding),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        item {
            ShimmerPlaceholder(
                modifier = Modifier.padding(horizontal = cardPadding), shimmerState = shimmerState
            )
        }
        item {
            renderContainer(
                modifier = Modifier.padding(horizontal = cardPadding),
                shimmerState = shimmerState
            )
        }
        item {
            // rowScrollState belongs to this row alone and is separate from listState, so the
            // row's scroll position is tracked apart from the outer column's.
            ShimmerRow(
                shimmerState = shimmerState,
                padding = PaddingValues(horizontal = cardPadding),
                lazyListState = rowScrollState
            )
        }
        item {
            // The count of 13 is fixed here and does not come from any parameter.
            CoinCompositionSection(
                count = 13, modifier = Modifier.padding(horizontal = cardPadding), shimmer = shimmerState
            )
        }
        item {
            DropdownSection(
                modifier = Modifier.padding(horizontal = cardPadding), shimmerState = shimmerState
            )
        }
    }
}
