/*
 * Lays out a loading skeleton as a LazyColumn of eight fixed items. Each item is built by one
 * ShimmerItem factory, and all eight receive the same shimmer state.
 */
package trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState

@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp)
) {
    // The caller's modifier goes straight to the LazyColumn, and a custom contentPadding replaces
    // the 16 dp vertical default entirely. spacedBy puts 12 dp only between items, so eight items
    // get seven gaps, or 84 dp.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The items have no keys, so each is identified by its position, and this order is the
        // top-to-bottom order on screen.
        item(content = ShimmerItemFirst(shimmerState))
        item(content = ShimmerItemSecond(shimmerState))
        item(content = ShimmerItemThird(shimmerState))
        item(content = ShimmerItemFourth(shimmerState))
        item(content = ShimmerItemFifth(shimmerState))
        item(content = ShimmerItemSixth(shimmerState))
        item(content = ShimmerItemSeventh(shimmerState))
        item(content = ShimmerItemEighth(shimmerState))
    }
}
