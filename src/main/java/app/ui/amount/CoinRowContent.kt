/*
 * Renders one row of coin text in one of two forms, chosen on each call by the isShimmeringEnabled
 * argument. While loading, a single empty Text at 40% of the width carries a shimmer driven by the
 * shared ShimmerState. Otherwise a title in the main text color and a subtitle in the subtext
 * color, with a label style, sit side by side 4dp apart.
 */
package app.ui.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.ui.util.withLabelTextStyle
import app.ui.util.withTitleTextStyle
import app.theme2.StyleLocal

// Shows a coin's title and subtitle, or a shimmer placeholder while loading.
internal class CoinRowContent(
    private val shimmerState: ShimmerState,
    private val title: String?,
    private val subtitle: String
) {
    @Composable
    operator fun invoke(isShimmeringEnabled: Boolean) {
        if (isShimmeringEnabled) {
            // The empty string still lays out one line in the title style, which gives the shimmer
            // its height.
            Text(
                text = "",
                modifier = Modifier.fillMaxWidth(0.4f)
                    .shimmer(state = shimmerState),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = StyleLocal.localStyle.current.typography.body.withTitleTextStyle()
            )
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // A null title renders as an empty string, so only the spacing and the subtitle
                // stay visible.
                Text(
                    text = title ?: "",
                    color = StyleLocal.localStyle.current.colors.text.main,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = StyleLocal.localStyle.current.typography.body.withTitleTextStyle()
                )
                Text(
                    text = subtitle,
                    color = StyleLocal.localStyle.current.colors.subtext.main,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = StyleLocal.localStyle.current.typography.body.withLabelTextStyle()
                )
            }
        }
    }
}
