package trade.ui

import androidx.compose.runtime.Composable
import ui.shimmer.ShimmerState

/** The trade screen's loading content: the shimmering placeholder list. */
@Composable
fun ShimmerContent(shimmerState: ShimmerState) = ShimmerPlaceholder(shimmerState)
