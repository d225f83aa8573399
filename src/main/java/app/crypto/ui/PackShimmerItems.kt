package app.crypto.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import ui.shimmer.ShimmerItem
import ui.shimmer.ShimmerRow
import ui.shimmer.ShimmerState
import ui.shimmer.ShimmerTitle

// Loading placeholders of the my-packs list (PackListBuilder2), drawn with the packs list's shimmer blocks.

/** The shimmer's running alpha, as the pack placeholders take it. */
val ShimmerState.state: State<Float> get() = alpha

/** The pack card's place: its title and value rows, then the "view more coins" line when asked. */
@Composable
fun MyPackShimmerItem(state: State<Float>, showViewMoreCoins: Boolean, modifier: Modifier = Modifier) {
    val shimmer = ShimmerState(state)
    ZCard(modifier = modifier.fillMaxWidth()) {
        ShimmerTitle(shimmer, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        ShimmerRow(shimmer, Modifier.padding(16.dp))
        if (showViewMoreCoins) ShimmerTitle(shimmer, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
    }
}

/**
 * The amount card's place: the value line, then the P&L line (its investment amount and percent
 * parts each only when shown). [selectedFilter] is the chart filter the card will show; a
 * placeholder draws the same for any.
 */
@Composable
fun AmountShimmerItem(
    state: State<Float>,
    showPnl: Boolean,
    selectedFilter: Any?,
    showPnlInvestmentAmount: Boolean,
    showPnLPercent: Boolean,
    modifier: Modifier = Modifier,
    showPnlInvestment: Boolean,
) {
    val shimmer = ShimmerState(state)
    ZCard(modifier = modifier.fillMaxWidth()) {
        ShimmerRow(shimmer, Modifier.padding(16.dp))
        if (showPnl) {
            Row(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                if (showPnlInvestment && showPnlInvestmentAmount) {
                    ShimmerTitle(shimmer, Modifier.weight(1f))
                    Spacer(Modifier.width(8.dp))
                }
                if (showPnLPercent) ShimmerTitle(shimmer, Modifier.weight(1f))
            }
        }
    }
}

/** One coin row's place in a pack's coin list. */
@Composable
fun ShimmerCoinListItem(shimmerState: ShimmerState, modifier: Modifier = Modifier) =
    ShimmerItem(shimmerState, modifier)
