/*
 * Returns a ColumnScope composable lambda that draws a loading placeholder card inside 12dp
 * horizontal and 16dp vertical padding: a shimmering square tile, a short one-line title bar and a
 * three-line body block. All three are animated by the caller's ShimmerState. The title and body
 * use the subtitle and body text styles, so each bar takes the height of those lines of text.
 */
package app.coin.composition

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.VerticalSpacer
import app.theme2.StyleLocal
import app.ui.util.emphasized
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

// Shimmering placeholder with the same layout as LabeledCardContent.
fun DetailCardContent(
    shimmerState: ShimmerState,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp)) {
        // Clip and shimmer come before padding(8.dp) and size(16.dp), so the shimmer fills a 32dp
        // square (16dp plus 8dp on each side) clipped to the theme's small shape.
        Box(
            modifier =
                Modifier
                    .clip(MaterialTheme.shapes.small)
                    .shimmer(state = shimmerState)
                    .padding(8.dp)
                    .size(16.dp),
        )
        VerticalSpacer(16.dp)
        // fillMaxWidth(0.4f) makes the title bar 40% of the column width, shorter than the
        // full-width body bar below it.
        Text(
            text = "",
            color = StyleLocal.localStyle.current.colors.text.primary(),
            style = StyleLocal.localStyle.current.typography.subtitle.emphasized(),
            modifier =
                Modifier
                    .fillMaxWidth(0.4f)
                    .shimmer(RoundedCornerShape(4.dp), shimmerState),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        VerticalSpacer(4.dp)
        // With minLines and maxLines both set to 3, the block is always exactly three body lines
        // tall, whatever the text.
        Text(
            text = "",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shimmer(RoundedCornerShape(4.dp), shimmerState),
            color = StyleLocal.localStyle.current.colors.subtext.primary(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = StyleLocal.localStyle.current.typography.body,
        )
    }
}
