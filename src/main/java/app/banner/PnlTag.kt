/*
 * Renders a compact profit/loss tag: a status icon, a value label and an optional sub-text in one
 * row, inside a shaped, colored box. PnlTag first resolves a PNLTagColor from the TagStyle and
 * PnlStatus pair. It then uses tagShape for both clipping and the border, and lays the row out
 * inside a ShimmerBox driven by the visible flag. statusFromValue and Outcome.toPnlStatus give
 * callers two ways to obtain the PnlStatus to pass in. Colors, typography and the non-half-round
 * shape are all read from the current StyleLocal.localStyle.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.theme2.StyleLocal
import ui.shimmer.ShimmerBox
import app.ui.util.withTitleTextStyle
import ui2.Outcome
import ui2.formatNumberDefaults

/**
 * Maps each Outcome case to the PnlStatus of the same name; because the when is used as an
 * expression it must stay exhaustive, so an Outcome case without a branch here stops compilation.
 */
fun Outcome.toPnlStatus(): PnlStatus {
    return when (this) {
        Outcome.Loss -> PnlStatus.Loss
        Outcome.Neutral -> PnlStatus.Neutral
        Outcome.Profit -> PnlStatus.Profit
    }
}

/**
 * status picks the color family and icon, style picks palette, shape and padding; valueText takes
 * priority over value, and highlighted only changes which icon drawable is loaded.
 */
@Composable
fun PnlTag(
    status: PnlStatus,
    style: TagStyle,
    modifier: Modifier = Modifier,
    value: Double? = null,
    visible: Boolean = false,
    subText: String? = null,
    valueText: String? = null,
    showIcon: Boolean = true,
    highlighted: Boolean = false
) {
    val theme = StyleLocal.localStyle.current
    // Default and HalfRound share status-tinted backgrounds with matching icon and text colors;
    // Filled paints the solid accent color and uses its on-accent color for both icon and text;
    // Gradient keeps the status background, adds an accent border color and uses the primary text
    // color for icon and text.
    val colorPalette = when (style) {
        TagStyle.Default, TagStyle.HalfRound -> {
            when (status) {
                PnlStatus.Loss -> PNLTagColor(
                    stroke = Color.Transparent,
                    background = theme.colors.status.lossBackground,
                    icon = theme.colors.icon.loss,
                    text = theme.colors.status.lossText
                )

                PnlStatus.Neutral -> PNLTagColor(
                    stroke = Color.Transparent,
                    background = theme.colors.status.neutralBackground,
                    icon = theme.colors.icon.neutral,
                    text = theme.colors.status.neutralText
                )

                PnlStatus.Profit -> PNLTagColor(
                    stroke = Color.Transparent,
                    background = theme.colors.status.profitBackground,
                    icon = theme.colors.icon.profit,
                    text = theme.colors.status.profitText
                )
            }
        }

        TagStyle.Filled -> {
            when (status) {
                PnlStatus.Loss -> PNLTagColor(
                    stroke = Color.Transparent,
                    background = theme.colors.accent.loss,
                    icon = theme.colors.accent.onLoss,
                    text = theme.colors.accent.onLoss
                )

                PnlStatus.Neutral -> PNLTagColor(
                    stroke = Color.Transparent,
                    background = theme.colors.accent.neutral,
                    icon = theme.colors.accent.onNeutral,
                    text = theme.colors.accent.onNeutral
                )

                PnlStatus.Profit -> PNLTagColor(
                    stroke = Color.Transparent,
                    background = theme.colors.accent.profit,
                    icon = theme.colors.accent.onProfit,
                    text = theme.colors.accent.onProfit
                )
            }
        }

        TagStyle.Gradient -> {
            when (status) {
                PnlStatus.Loss -> PNLTagColor(
                    stroke = theme.colors.accent.lossBorder,
                    background = theme.colors.status.lossBackground,
                    icon = theme.colors.text.primary,
                    text = theme.colors.text.primary
                )

                PnlStatus.Neutral -> PNLTagColor(
                    stroke = theme.colors.accent.neutralBorder,
                    background = theme.colors.status.neutralBackground,
                    icon = theme.colors.text.primary,
                    text = theme.colors.text.primary
                )

                PnlStatus.Profit -> PNLTagColor(
                    stroke = theme.colors.accent.profitBorder,
                    background = theme.colors.status.profitBackground,
                    icon = theme.colors.text.primary,
                    text = theme.colors.text.primary
                )
            }
        }
    }
    // Only the gradient style draws a visible border.
    val strokeWidth = when (style) {
        TagStyle.Gradient -> 1.dp
        else -> 0.dp
    }
    // Clip comes before background so the fill is cut to the tag shape, and border runs last with
    // the same tagShape so its outline follows the clipped corners.
    ShimmerBox(
        visible = visible,
        modifier = modifier
            .clip(tagShape(style = style))
            .background(colorPalette.background)
            .border(
                width = strokeWidth,
                color = colorPalette.stroke,
                shape = tagShape(style = style)
            )
    ) {
        Row(
            modifier = Modifier
                .padding(
                    paddingValues = when (style) {
                        // HalfRound gets 12dp side padding against 4dp for every other style, its
                        // only layout difference besides the shape.
                        TagStyle.HalfRound -> {
                            PaddingValues(
                                horizontal = 12.dp,
                                vertical = 2.dp
                            )
                        }

                        else -> {
                            PaddingValues(
                                horizontal = 4.dp,
                                vertical = 2.dp
                            )
                        }
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showIcon) {
                // The highlighted flag swaps only the loss and profit drawables; neutral uses
                // neutralIcon in both branches.
                val resId = when {
                    highlighted -> when (status) {
                        PnlStatus.Loss -> ColorPalette.lossHighlightedIcon
                        PnlStatus.Neutral -> ColorPalette.neutralIcon
                        PnlStatus.Profit -> ColorPalette.profitHighlightedIcon
                    }

                    else -> when (status) {
                        PnlStatus.Loss -> ColorPalette.lossIcon
                        PnlStatus.Neutral -> ColorPalette.neutralIcon
                        PnlStatus.Profit -> ColorPalette.profitIcon
                    }
                }
                Icon(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(10.dp),
                    tint = colorPalette.icon
                )
                // The 4dp gap exists only together with the icon, so with showIcon false the label
                // starts right at the row padding.
                Spacer(modifier = Modifier.width(4.dp))
            }
            // A null, empty or blank valueText falls back to the formatted value with a percent
            // sign appended; e.g. a valueText of two spaces is ignored and value drives the label,
            // while "+1.2%" is shown as given.
            val displayText = valueText.takeIf { !it.isNullOrBlank() } ?: "${
                formatNumberDefaults(value, 0, 3)
            }%"
            // Single line with ellipsis, so a long label is cut off instead of making the tag
            // taller.
            Text(
                text = displayText,
                color = colorPalette.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.typography.label
                    .withTitleTextStyle()
            )
            // The sub-text pair is skipped for null or blank text; its icon has the same 10dp size
            // and tint as the status icon.
            if (!subText.isNullOrBlank()) {
                Icon(
                    painter = painterResource(id = ColorPalette.subTextIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .size(10.dp),
                    tint = colorPalette.icon
                )
                Text(
                    text = subText,
                    color = colorPalette.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = theme.typography.label
                        .withTitleTextStyle()
                )
            }
        }
    }
}

/**
 * Classifies a number by sign: 0.0 and -0.0 both compare equal to 0.0 and give Neutral, 2.5 gives
 * Profit, -0.1 gives Loss, and NaN fails both tests and lands in the else branch as Loss.
 */
fun statusFromValue(value: Double): PnlStatus {
    return when {
        value == 0.0 -> PnlStatus.Neutral
        value > 0.0 -> PnlStatus.Profit
        else -> PnlStatus.Loss
    }
}

/**
 * Supplies the outline for both clip and border: HalfRound rounds only the start corners by 8dp
 * and leaves the end corners square, while every other style takes the theme's small shape; it is
 * composable because it reads the style local.
 */
@Composable
private fun tagShape(style: TagStyle): CornerBasedShape {
    return when (style) {
        TagStyle.HalfRound ->
            RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 0.dp,
                bottomEnd = 0.dp,
                bottomStart = 8.dp
            )

        else ->
            StyleLocal.localStyle.current.shapes.small
    }
}
