/*
 * Draws three pieces of a duration screen: a row of checkbox chips for picking one duration
 * filter, a profit card that shows a value tag, nothing, or a shimmer depending on load state, and
 * a bordered button whose colors animate with its enabled flag. The caller holds the selection,
 * load state and click handling, and gets choices back through callbacks. Colors and text styles
 * come from composition-local themes.
 */
package app.durations

import app.crypto.model.PackFilterData.Filter as Filter2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.banner.AnimatedCheckboxWithIcon
import app.banner.ShimmerTypedBanner
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.toPnlStatus
import app.theme.ThemeColors
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle
import ui.shimmer.rememberShimmerState
import ui2.Marker
import ui2.Outcome

/**
 * Selection is decided by comparing keys, so a null selected leaves every chip unchecked and two
 * filters sharing a key would both show as checked; a tap reports the tapped filter even if it is
 * already selected.
 */
@Composable
fun durationRow(
    durations: List<Filter2>,
    selected: Filter2?,
    onItemClick: (Filter2) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.height(32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Weight 1f splits the row evenly, so with four filters each chip gets a quarter of the
        // width left after three 8dp gaps.
        durations.forEach { item ->
            AnimatedCheckboxWithIcon(
                modifier = Modifier.weight(1f),
                text = item.key,
                checked = (item.key == selected?.key),
                onCheckedChange = { onItemClick(item) }
            )
        }
    }
}

@Composable
fun profitProgressCard(
    profitStatus: Outcome,
    progressState: Marker,
    progressPercent: Double,
    duration: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(StyleLocal.localStyle.current.colors.background.secondary())
            .padding(horizontal = 16.dp, vertical = 12.dp),

        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.profit),
            color = StyleLocal.localStyle.current.colors.text.primary(),
            style = withDefaultTextStyle(StyleLocal.localStyle.current.typography.body)
        )

        // The content animates whenever progressState changes; the percent and duration values are
        // read only in the Success branch.
        AnimatedContent(
            targetState = progressState,
            label = "upadate"
        ) { state ->
            when (state) {
                Marker.Success -> {
                    PnlTag(
                        profitStatus.toPnlStatus(),
                        value = progressPercent,
                        visible = true,
                        subText = duration,
                        style = TagStyle.Default
                    )
                }

                // Empty draws nothing, while any other Marker falls through to a shimmer
                // placeholder.
                Marker.Empty -> {}
                else -> ShimmerTypedBanner(shimmerState = rememberShimmerState())
            }
        }
    }
}


@Composable
fun actionButton(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val palette = ThemeColors.paletteWrapper.current
    // Both colors animate from their current value to the new target whenever enabled flips,
    // rather than jumping.
    val bgColor = animateColorAsState(
        if (enabled) palette.transLightBlue4 else Color.Transparent,
        label = "bg_color"
    ).value

    val mainColor = animateColorAsState(
        if (enabled) palette.brightBlue else palette.secondaryGrey,
        label = "main_color"
    ).value

    // Clip comes before clickable so the press ripple stays inside the shape, and the border uses
    // the same shape so it follows the clipped edge; padding comes last so it only insets the
    // text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.extraSmall)
            .clickable(onClick = onClick)
            .background(bgColor)
            .border(
                width = 1.dp,
                color = mainColor,
                shape = MaterialTheme.shapes.extraSmall
            )
            .padding(8.dp)
    ) {
        // The label shares mainColor with the border and uses a heavier weight when enabled.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = mainColor,
            style = MaterialTheme.typography.labelSmall.copy(
                fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Medium
            )
        )
    }
}
