/*
 * Draws indicator dots. Indicator fills a circle clipped to its size with one of two theme colors,
 * chosen by selected. IndicatorRow places count of them in a horizontal row, centered, with size
 * as the gap between dots.
 */
package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

@Composable
fun Indicator(
    selected: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 10.dp,
    colorSelectedSafe: Color = StyleLocal.localStyle.current.colors.indicator.active,
    colorUnselectedSafe: Color = StyleLocal.localStyle.current.colors.indicator.inactive,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color = if (selected) colorSelectedSafe else colorUnselectedSafe),
    )
}

// A row of `count` dots; the one at `selectedIndex` uses the selected color.
@Composable
fun IndicatorRow(
    selectedIndex: Int,
    count: Int,
    modifier: Modifier = Modifier,
    size: Dp = 4.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(size, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // Each dot keeps Indicator's default 10 dp size. A count of 0 or less draws nothing, and
        // an out-of-range selectedIndex leaves every dot unselected.
        for (i in 0 until count) {
            Indicator(selected = i == selectedIndex)
        }
    }
}
