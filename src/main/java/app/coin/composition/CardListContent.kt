/*
 * Adds five lazy list items in a fixed order: header, spacer, legend, indicator and label. All
 * five share one spacing and one ShimmerState, so they shimmer together. Only the legend also gets
 * the list's scroll state.
 */
package app.coin.composition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp
import ui.shimmer.ShimmerState

fun LazyListScope.CardListContent(
    spacing: Dp,
    listState: LazyListState,
    shimmerState: ShimmerState,
) {
    item {
        ChartHeaderItem(spacing = spacing, shimmerState = shimmerState)
    }
    item {
        ChartSpacerItem(spacing = spacing, shimmerState = shimmerState)
    }
    item {
        ChartLegendItem(spacing = spacing, listState = listState, shimmerState = shimmerState)
    }
    item {
        ChartIndicatorItem(spacing = spacing, shimmerState = shimmerState)
    }
    item {
        ChartLabelItem(spacing = spacing, shimmerState = shimmerState)
    }
}
