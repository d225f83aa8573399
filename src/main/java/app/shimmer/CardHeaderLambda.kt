/*
 * Builds a card content lambda that holds one shimmering text line whose width is limited to what
 * its texts need rather than to the space the card offers.
 */
package app.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.util.withDefaultTextStyle as shimmerTextStyle
import app.theme.LocalAppTheme
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

fun CardHeaderLambda(shimmerState: ShimmerState): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.width(IntrinsicSize.Min)) {
        // The Box stacks both texts. With IntrinsicSize.Min it takes the larger of the two minimum
        // intrinsic widths, so fillMaxWidth here fills only that width, and the shimmer is drawn
        // inside the 12dp padding.
        Text(
            text = "",
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .shimmer(LocalAppTheme.current.shapes.small, shimmerState),
            style = shimmerTextStyle(LocalAppTheme.current.typography.body),
        )
        // Invisible text that reserves the line's space
        Text(
            text = "",
            modifier = Modifier
                .padding(12.dp)
                .alpha(0f),
            style = shimmerTextStyle(LocalAppTheme.current.typography.body),
        )
    }
}
