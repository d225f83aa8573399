/*
 * Renders the change value in one of three forms, chosen on each call. A 20%-width shimmer
 * placeholder shows when isShimmeringEnabled is true. A filled PnlTag shows when showPercentage is
 * set. Otherwise a row shows an animated badge followed by the formatted amount and a percent
 * sign. The badge and the text both take their color from badgeIconState, so they change tint
 * together.
 */
package app.ui.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.PnlStatus
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.statusFromValue
import app.util.formatDecimal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.ui.util.withTitleTextStyle
import app.theme2.StyleLocal

// Shows the change either as a PnL tag or as text with an optional badge; a shimmer placeholder while loading.
internal class PercentageContent(
    private val shimmerState: ShimmerState,
    private val showPercentage: Boolean,
    private val amount: Double?,
    private val badgeCount: Int?,
    private val badgeIconState: State<Color>
) {
    @Composable
    operator fun invoke(isShimmeringEnabled: Boolean) {
        if (isShimmeringEnabled) {
            Text(
                text = "",
                modifier = Modifier.fillMaxWidth(0.2f)
                    .shimmer(state = shimmerState),
                style = StyleLocal.localStyle.current.typography.caption.withTitleTextStyle()
            )
        } else {
            if (showPercentage) {
                // A null amount falls back to the Profit status, while null is still passed as the
                // value.
                PnlTag(status = amount?.let { statusFromValue(it) } ?: PnlStatus.Profit, style = TagStyle.Filled, value = amount)
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The badge animates in and out as badgeCount switches between null and
                    // non-null, instead of appearing abruptly.
                    AnimatedVisibility(visible = badgeCount != null) {
                        AnimatedBadgeContent(badgeCount = badgeCount, badgeIconState = badgeIconState)(visibleScope = this@AnimatedVisibility)
                    }
                    Text(
                        text = formatDecimal(amount) + "%",
                        color = badgeIconState.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = StyleLocal.localStyle.current.typography.caption.withTitleTextStyle()
                    )
                }
            }
        }
    }
}
