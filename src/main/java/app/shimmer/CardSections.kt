/*
 * Lays out a loading screen as a lazy list: one header item, then itemCount placeholder cards, all
 * fed the same ShimmerState. ContentSection chooses the header by showShimmer, WeightedColumn
 * pairs a wide text card with a narrow header card, and CardContainer wraps the list-row body in a
 * ZCard.
 */
package app.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.amount.TrendingHeaderShimmer
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

@Composable
fun ContentSection(
    itemCount: Int,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    shimmerState: ShimmerState = rememberShimmerState(),
    contentPadding: PaddingValues = PaddingValues(16.dp),
) {
    // Items sit 12dp apart inside 16dp of padding; the header's extra 4dp bottom padding makes its
    // gap to the first card 16dp.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Header placeholder first, then one placeholder card per item
        if (showShimmer) {
            item {
                WeightedColumn(shimmerState, Modifier.padding(bottom = 4.dp))
            }
        } else {
            item {
                TrendingHeaderShimmer(modifier = Modifier.padding(bottom = 4.dp), shimmerState = shimmerState)
            }
        }
        // With an itemCount of 0, only the header item is emitted.
        items(itemCount) {
            CardContainer(shimmerState = shimmerState)
        }
    }
}

@Composable
internal fun WeightedColumn(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The unweighted second card is measured first, so this weighted card takes whatever width
        // it leaves.
        ZCard(modifier = Modifier.weight(1f), content = CardTextLambda(shimmerState))
        ZCard(content = CardHeaderLambda(shimmerState))
    }
}

@Composable
internal fun CardContainer(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    // When no state is passed, the default remembers a separate ShimmerState for this card only.
    ZCard(modifier = modifier, content = CardBodyLambda(shimmerState))
}
