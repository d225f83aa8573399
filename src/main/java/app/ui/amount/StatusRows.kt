/*
 * Draws three kinds of Compose rows: a loading placeholder made of two shimmering bars, a plain
 * label/value row, and a label/value row colored by an Outcome. The two value rows share one
 * layout from left to right: an optional leading icon, the title, an optional clickable info icon,
 * a weighted value area aligned to the end, and an optional trailing info text. Colors, shapes and
 * typography are read from StyleLocal.localStyle.current on each composition. The selected flag
 * switches the title color between primary and secondary content, and the emphasized flag switches
 * the value text between SemiBold and Normal weight.
 */
package app.ui.amount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.icon.AppIcons
import app.icon.TintedIcon
import app.icon.Icon as AppIcon
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import ui2.Outcome

/**
 * Each bar is an empty Text, so its height is one line of the default text style and its width
 * comes from the fillMaxWidth fraction (0.3 and 0.5). SpaceBetween puts the two bars at opposite
 * edges of the row.
 */
@Composable
fun shimmerLines(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth(0.3F)
                .shimmer(StyleLocal.localStyle.current.shapes.small, shimmerState)
        )
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth(0.5F)
                .shimmer(StyleLocal.localStyle.current.shapes.small, shimmerState)
        )
    }
}

/**
 * Shows a title on the left and one line of subTitle aligned to the end; subTitleColor and
 * infoTitleColor fall back to the selected or unselected title color when they are null.
 */
@Composable
fun titleWithSubtitle(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    infoTitle: String? = null,
    selected: Boolean = false,
    emphasized: Boolean = false,
    subTitleColor: Color? = null,
    infoTitleColor: Color? = null,
    showIcon: Boolean = false,
    fill: Boolean = true,
    onClick: () -> Unit = {}
) {
    // This single color is used for the title and is also the fallback for the subtitle and info
    // text, so all three change together when selected toggles.
    val mainColor =
        if (selected) StyleLocal.localStyle.current.colors.primary.content else StyleLocal.localStyle.current.colors.secondary.content
    val iconTint =
        if (selected) Color(StyleLocal.localStyle.current.colors.icon.selected) else StyleLocal.localStyle.current.colors.icon.unselected
    val valueStyle = StyleLocal.localStyle.current.typography.body.copy(
        fontWeight = if (emphasized) FontWeight.SemiBold else FontWeight.Normal
    )
    val infoColor = infoTitleColor ?: mainColor
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon and its 8dp gap appear only when iconRes is non-null, and the title is
        // used as the icon's content description.
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = title,
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
            HorizontalSpacer(8.dp)
        }
        Text(text = title, color = mainColor, style = StyleLocal.localStyle.current.typography.body)
        // Only this 14dp info icon calls onClick; the rest of the row has no click handler.
        if (showIcon) {
            HorizontalSpacer(8.dp)
            Icon(
                imageVector = AppIcons.Info,
                contentDescription = null,
                modifier = Modifier.size(14.dp).clickable(onClick = onClick),
                tint = StyleLocal.localStyle.current.colors.accent.info
            )
        }
        HorizontalSpacer(8.dp)
        // weight(1.0F) gives the value area all the width the fixed-size children leave over. A
        // long title therefore keeps its full width, and subTitle is cut with an ellipsis on a
        // single line.
        ValueContainer(
            fill,
            Modifier.weight(1.0F),
            color = subTitleColor ?: mainColor,
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = subTitle,
                color = subTitleColor ?: mainColor,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = valueStyle
            )
        }
        // A null infoTitle drops both the spacer and the text, but an empty string still adds the
        // 8dp gap.
        if (infoTitle != null) {
            HorizontalSpacer(8.dp)
            Text(text = infoTitle, color = infoColor, textAlign = TextAlign.Center, style = valueStyle)
        }
    }
}

/**
 * Works like titleWithSubtitle, but the value color and a trend icon come from status, and an
 * optional infoDesc percentage is shown before subTitle.
 */
@Composable
fun statusRow(
    title: String,
    subTitle: String,
    status: Outcome,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    infoTitle: String? = null,
    infoDesc: String? = null,
    selected: Boolean = false,
    emphasized: Boolean = false,
    showIcon: Boolean = false,
    fill: Boolean = true,
    showStatusIcon: Boolean = true,
    onClick: () -> Unit = {}
) {
    val colorBrush =
        if (selected) StyleLocal.localStyle.current.colors.primary.content else StyleLocal.localStyle.current.colors.secondary.content
    // Profit and Loss map to their accent colors and any other outcome maps to primary content.
    // The value area, trend icon, percentage, subtitle and info text all use this color.
    val statusColor =
        when (status) {
            Outcome.Profit -> StyleLocal.localStyle.current.colors.accent.profit
            Outcome.Loss -> StyleLocal.localStyle.current.colors.accent.loss
            else -> StyleLocal.localStyle.current.colors.primary.content
        }
    // Profit maps to the up-trend icon and Loss to the down-trend icon; any other outcome gets
    // null.
    val statusIcon =
        when (status) {
            Outcome.Profit -> AppIcons.TrendUp
            Outcome.Loss -> AppIcons.TrendDown
            else -> null
        }
    val iconTint =
        if (selected) Color(StyleLocal.localStyle.current.colors.icon.selected) else StyleLocal.localStyle.current.colors.icon.unselected
    val valueStyle = StyleLocal.localStyle.current.typography.body.copy(
        fontWeight = if (emphasized) FontWeight.SemiBold else FontWeight.Normal
    )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = title,
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
            HorizontalSpacer(8.dp)
        }
        Text(text = title, color = colorBrush, style = StyleLocal.localStyle.current.typography.body)
        if (showIcon) {
            HorizontalSpacer(8.dp)
            Icon(
                imageVector = AppIcons.Info,
                contentDescription = null,
                modifier = Modifier.size(14.dp).clickable(onClick = onClick),
                tint = StyleLocal.localStyle.current.colors.accent.info
            )
        }
        HorizontalSpacer(8.dp)
        ValueContainer(
            fill,
            Modifier.weight(1.0F),
            color = statusColor,
            contentAlignment = Alignment.CenterEnd
        ) {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trend icon and its 4dp gap are drawn only when showStatusIcon is true and
                // status is not Neutral.
                if (showStatusIcon && status != Outcome.Neutral) {
                    TintedIcon(AppIcon.Drawable(statusIcon!!), size = 10.dp, tint = statusColor)
                    HorizontalSpacer(4.dp)
                }
                // Null or blank infoDesc is skipped. Otherwise it is wrapped as a percentage, so
                // "2.5" becomes "(2.5%)" and is followed by a 2dp gap before subTitle.
                if (!infoDesc.isNullOrBlank()) {
                    Text(
                        text = "(${infoDesc}%)",
                        color = statusColor,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = valueStyle
                    )
                    HorizontalSpacer(2.dp)
                }
                Text(
                    text = subTitle,
                    color = statusColor,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = valueStyle
                )
            }
        }
        // This row uses a 4dp gap and the status color for the info text, where titleWithSubtitle
        // uses 8dp and infoTitleColor or the title color.
        if (infoTitle != null) {
            HorizontalSpacer(4.dp)
            Text(text = infoTitle, color = statusColor, textAlign = TextAlign.Center, style = valueStyle)
        }
    }
}
