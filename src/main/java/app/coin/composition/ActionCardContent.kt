/*
 * Builds a loading placeholder for a card body: a shimmering header row above a shimmering
 * two-line text block, both animated by the caller's ShimmerState. The function is not itself
 * composable; it returns a ColumnScope composable lambda that the caller runs inside its own
 * column.
 */
package app.coin.composition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.util.emphasized
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

// Card body drawn as shimmering placeholders.
fun ActionCardContent(
    shimmerState: ShimmerState,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Shimmer comes before padding, so the highlight covers the whole row, including its 16dp
        // start inset and 12dp top and bottom insets.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shimmer(state = shimmerState)
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        ) {
            // The subtitle style gives the row the height of one subtitle line.
            Text(
                text = " ",
                style = StyleLocal.localStyle.current.typography.subtitle.emphasized(),
                color = StyleLocal.localStyle.current.colors.text.primary(),
            )
        }
        // Padding comes before shimmer here, so the 4dp-rounded highlight covers only the area
        // inside the 16dp and 14dp insets. minLines = 2 keeps two body lines of height even with
        // no text.
        Text(
            text = "",
            style = StyleLocal.localStyle.current.typography.body,
            color = StyleLocal.localStyle.current.colors.subtext.primary(),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .fillMaxWidth()
                    .shimmer(RoundedCornerShape(4.dp), shimmerState),
            overflow = TextOverflow.Ellipsis,
            minLines = 2,
        )
    }
}
