/*
 * Builds a vertically scrolling skeleton placeholder for a loading screen. It shows a fixed
 * loading card, then a header row of two empty shimmering text bars, then `count` empty-state
 * cards. Every element receives the same `ShimmerState`, so the shimmer on all placeholders moves
 * together. The caller can supply the list state and the shimmer state, or let the composable
 * remember its own.
 */
package app.crypto.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc.ui4.EmptyStateCard
import app.theme2.StyleLocal
import app.ui.loading.LoadingCard
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import app.ui.shimmer.shimmerOrDefault

/**
 * Emits `count` + 2 list items. With `count` = 0, only the loading card and the header row appear.
 * `space` is a plain float that is turned into dp for the gap between items.
 */
@Composable
fun InfoRow(
    count: Int,
    modifier: Modifier = Modifier,
    space: Float = 12f,
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    listState: LazyListState = rememberLazyListState(),
    shimmer: ShimmerState = rememberShimmerState()
) {

    // Each pair of neighbouring items is separated by `space` dp, for example 12 dp with the
    // default. The default `padding` adds no inset around the content.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = padding,
        verticalArrangement = Arrangement.spacedBy(space.dp),
    ) {
        item {
            LoadingCard(
                shimmer = shimmer
            )
        }
        item {
            // Two shimmering text placeholders forming the header line
            Row(
                modifier = Modifier.padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty string still takes the line height of the body style, so the bar is as
                // tall as a real line of text. Its width comes only from the fraction.
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.14f)
                        .shimmerOrDefault(
                            shape = StyleLocal.localStyle.current.shapes.small, state = shimmer,
                        ),
                    style = StyleLocal.localStyle.current.typography.body
                )

                // Uses a wider fraction than the first bar, so the two bars look like a short
                // label followed by a longer value.
                Text(
                    "",
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.28f)
                        .shimmerOrDefault(
                            shape = StyleLocal.localStyle.current.shapes.small, state = shimmer,
                        ),
                    style = StyleLocal.localStyle.current.typography.body
                )
            }
        }
        // One placeholder card per index from 0 until `count`. The index itself is ignored.
        items(count) {
            EmptyStateCard(
                shimmerState = shimmer
            )
        }
    }
}
