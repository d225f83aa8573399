package trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import androidx.compose.foundation.layout.Box

/** Loading block: one full-width shimmer area. */
@Composable
fun ShimmerPlaceholderBlock(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .shimmer(StyleLocal.current.shapes.medium, shimmerState)
    )
}

/** Loading section: a text-lines card above a box card, 12dp apart. */
@Composable
fun ShimmerPlaceholderSection(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ShimmerTextLines(shimmerState)
        ShimmerBox(shimmerState)
    }
}
