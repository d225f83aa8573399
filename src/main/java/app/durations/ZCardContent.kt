/*
 * Draws a loading placeholder card inside a Column: a header strip, a 16:9 block and a row of five
 * equal slots. Every placeholder applies the shimmer modifier with the one ShimmerState passed in,
 * so they all share that state. Empty Text calls give the header and slots the height of one line
 * of the title or body style, not a fixed height.
 */
package app.durations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

@Composable
fun ColumnScope.ZCardContent(shimmerState: ShimmerState) {
    val state = shimmerState
    Column {
        val spacing = 8.dp
        val horizontalPadding = 16.dp
        val verticalPadding = 12.dp
        // Header row
        Row(
            modifier = Modifier.fillMaxWidth().shimmer(state = state).padding(horizontalPadding, verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty title text sets the header's height; shimmer comes before padding in the
            // row's modifier chain, so it also covers the 16dp and 12dp insets.
            Text("", style = StyleLocal.current.typography.title)
        }
        // 16:9 placeholder
        Box(
            Modifier.fillMaxWidth().aspectRatio(1.7777778f).padding(horizontalPadding)
                .shimmer(StyleLocal.current.shapes.medium, state)
        )
        // Row of five equal-weight placeholders. Five items spaced 8dp apart leave four gaps of
        // 32dp in total. Equal weights of 1 split the remaining width into five equal shares.
        Row(
            modifier = Modifier.padding(horizontalPadding, verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in 0 until 5) {
                // Shimmer comes before the 8dp padding here, so the shimmering shape spans the
                // slot's full weighted width and wraps the padded body line.
                Box(Modifier.weight(1.0f, true).shimmer(StyleLocal.current.shapes.small, state).padding(spacing)) {
                    Text("", style = StyleLocal.current.typography.body)
                }
            }
        }
    }
}
