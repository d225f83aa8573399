/*
 * Draws a loading placeholder list: a header container followed by count rows, with alternate rows
 * shimmering. ShimmerList remembers a content builder and hands it to LazyColumn. That builder is
 * rebuilt when the count, the shimmer state or the modifier changes. The caller's modifier is
 * applied both to the LazyColumn and to every row. All rows share one ShimmerState, so their
 * shimmer animations run together.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.applyIf
import app.common.micro.renderContainer
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * @param count number of shimmer rows rendered below the header
 * */
@Composable
internal fun ShimmerList(
    count: Int,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    // A new modifier instance on each recomposition also rebuilds the content.
    val content = remember(count, shimmerState, modifier) {
        ShimmerListContent(count, modifier, shimmerState)
    }
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        content = content,
    )
}

/**
 * Returns the block that LazyColumn runs, and casts its argument to LazyListScope.
 */
private fun ShimmerListContent(
    count: Int,
    modifier: Modifier,
    shimmerState: ShimmerState,
): Function1<Any?, Unit> = { lazyListBuilder ->
    with(lazyListBuilder as LazyListScope) {
        // The header is always present, so a count of 0 shows only this item.
        item {
            renderContainer(
                modifier = Modifier.padding(16.dp),
                shimmerState = shimmerState,
            )
        }
        // A zero or negative count adds no rows.
        repeat(count) { shimmerIndex ->
            item {
                // Starts from the caller's modifier, so anything it carries is repeated on each
                // row.
                val rowModifier = modifier.fillMaxWidth()
                    .background(StyleLocal.localStyle.current.colors.background.secondary)
                // Index 0 gives (0+1) % 2 == 1 and shimmers, while index 1 gives 0 and stays
                // plain, so rows 0, 2, 4 and so on shimmer.
                val shimmerModifier = remember(shimmerState) { ShimmerContentLambda(0, shimmerState) }
                // Only every other row gets the shimmer effect
                Row(
                    modifier = rowModifier
                        .applyIf((shimmerIndex + 1) % 2 != 0) { shimmerModifier(this) as Modifier }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    // The 30dp spacer plus 8dp of padding above and below makes each row 46dp
                    // tall.
                    Spacer(Modifier.height(30.dp))
                }
            }
        }
    }
}
