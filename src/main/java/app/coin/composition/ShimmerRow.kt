package app.coin.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

/** The horizontally scrolling row of shimmering reward tags, drawn by RewardScreens.ShimmerPlaceholder. */
@Composable
fun ShimmerRow(
    shimmerState: ShimmerState,
    padding: PaddingValues,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) = RewardScreens.ShimmerPlaceholder(shimmerState, modifier, padding, lazyListState, currentComposer, 0, 0)
