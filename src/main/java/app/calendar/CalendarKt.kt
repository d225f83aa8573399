/*
 * Header controls for a calendar: a row with a previous arrow, two outlined chips and a next
 * arrow. Colors, shapes and text styles are read from StyleLocal.localStyle at each composition.
 * MonthHeader places the chips and passes each callback straight to one child. FadingIcon fades an
 * arrow out and disables it, while OutlinedChip only recolors when its flag changes.
 */
package app.calendar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import icons.CalendarIcons
import picker.util.Month
import app.ui.util.colorPair
import app.ui.util.withDefaultTextStyle
import app.theme2.StyleLocal

@Composable
fun OutlinedChip(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When enabled, the border uses the accent gradient; otherwise it uses the colorPair result
    // for the surface color, so both branches feed Brush.linearGradient below.
    val borderColors = if (enabled) {
        StyleLocal.localStyle.current.gradients.accent
    } else {
        colorPair(StyleLocal.localStyle.current.colors.surface.main)
    }
    // The text color animates over 500 ms between primary (enabled) and secondary (disabled)
    // instead of switching at once.
    val strokeColor by animateColorAsState(
        targetValue = if (enabled) StyleLocal.localStyle.current.colors.primary.main else StyleLocal.localStyle.current.colors.secondary.main,
        animationSpec = tween(500),
        label = "stroke_color"
    )

    // Clip comes first so the background and click ripple stay inside the medium shape. Padding
    // comes after clickable, so the padded area also takes clicks. The chip stays clickable
    // whatever enabled is.
    Box(
        modifier = modifier
            .clip(StyleLocal.localStyle.current.shapes.medium)
            .border(1.dp, Brush.linearGradient(borderColors), StyleLocal.localStyle.current.shapes.medium)
            .background(StyleLocal.localStyle.current.colors.surface.main, StyleLocal.localStyle.current.shapes.medium)
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        Text(
            text = text,
            color = strokeColor,
            maxLines = 1,
            style = StyleLocal.localStyle.current.typography.label.withDefaultTextStyle()
        )
    }
}

@Composable
fun MonthHeader(
    currentDate: Month?,
    selectedMonth: Int,
    isEnabled: Boolean,
    isHeaderVisible: Boolean,
    isNavigable: Boolean,
    isCompact: Boolean,
    onMonthClick: () -> Unit,
    onYearClick: () -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FadingIcon(
            imageVector = ImageVector.vectorResource(id = CalendarIcons.prevArrowRes),
            onClick = onPrev,
            enabled = isEnabled
        )

        // This spacer and the one after the chips have equal weights, which splits the free width
        // evenly and keeps the chips centred between the arrows.
        Spacer(modifier = Modifier.weight(1f))

        // A null currentDate shows an empty label instead of failing.
        OutlinedChip(
            text = currentDate?.title ?: "",
            enabled = isNavigable,
            onClick = onMonthClick
        )
        HorizontalSpacer(4)
        // The second chip shows selectedMonth as text and is enabled by isCompact.
        OutlinedChip(
            text = "$selectedMonth",
            enabled = isCompact,
            onClick = onYearClick
        )

        Spacer(modifier = Modifier.weight(1f))

        FadingIcon(
            imageVector = CalendarIcons.nextArrow,
            onClick = onNext,
            enabled = isHeaderVisible
        )
    }
}

@Composable
fun FadingIcon(
    imageVector: ImageVector,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Disabled icons fade to fully transparent over 500 ms.
    val alpha by animateFloatAsState(
        targetValue = if (enabled) 1.0f else 0.0f,
        animationSpec = tween(500),
        label = "alpha"
    )

    // The IconButton is also disabled, so a faded, invisible arrow cannot be tapped.
    IconButton(
        onClick = onClick,
        modifier = modifier.alpha(alpha),
        enabled = enabled
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = StyleLocal.localStyle.current.colors.content.tint
        )
    }
}
