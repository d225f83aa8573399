/*
 * Draws four themed Compose controls: a text label with an icon button, a chip-style toggle, a
 * tab-style toggle with an underline, and a bordered toggle with an optional icon. Each one picks
 * the dark or light TabColors palette from the current theme flag and reads its shapes and
 * typography from the app theme. None of the toggles keeps its own checked state. The caller
 * passes `checked` in, and a tap reports `!checked` through `onCheckedChange`, so the control only
 * changes once the caller recomposes it with the new value.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.TintedIcon
import app.theme.LocalAppTheme
import app.theme2.ThemeAccessors.getColors
import app.theme2.ThemeAccessors.getShape
import app.theme2.ThemeAccessors.getTypography
import app.theme2.ThemeAccessors.isDarkTheme
import app.ui.util.withDefaultTextStyle
import app.ui.util.thenIf

/**
 * Only the icon is tappable; the row and the text are not. `side` places the icon before the text
 * for Left and after it for Right.
 */
@Composable
fun TextIconButton(
    text: String, icon: Icon, modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    side: HorizontalSide = HorizontalSide.Right
) {
    // The theme flag only chooses the palette used for the row's fill; text and icon tints come
    // from the theme colors directly.
    val themeType = isDarkTheme()
    val colors = if (themeType) TabColors.DarkColors else TabColors.LightColors

    // The clip comes before the background, so the fill follows the small shape's corners.
    Row(
        modifier = modifier
            .clip(getShape().small)
            .background(colors.tertiaryDefaultFill)
            .padding(horizontal = 15.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        if (side == HorizontalSide.Left) {
            // The click is enabled only when a callback is given, so a null `onClick` leaves the
            // icon inert rather than handling taps that do nothing.
            TintedIcon(
                icon,
                Modifier.size(20.dp).clip(MaterialTheme.shapes.extraSmall)
                    .clickable(onClick != null) { onClick?.invoke() },
                contentDescription = null,
                tint = getColors().icon.secondary
            )
        }

        Text(
            text = text,
            color = getColors().text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().buttonMedium
        )

        if (side == HorizontalSide.Right) {
            TintedIcon(
                icon,
                Modifier.size(20.dp).clip(MaterialTheme.shapes.extraSmall)
                    .clickable(onClick != null) { onClick?.invoke() },
                contentDescription = null,
                tint = getColors().icon.secondary
            )
        }
    }
}

@Composable
fun LabeledCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val themeType = LocalAppTheme.current.isDarkTheme
    val colors = if (themeType) TabColors.DarkColors else TabColors.LightColors
    // The border appears only while unchecked. So on unchecking, the stroke animates from 0 to 1,
    // and the outline grows from 0 dp to 1 dp. On checking, the border is dropped at once instead
    // of shrinking.
    val stroke = animateFloatAsState(if (checked) 0f else 1f, label = "stroke")
    // The fill gradient switches immediately; only the text color is animated between the two
    // states.
    val gradient = if (checked) colors.primaryActiveFill else colors.primaryDefaultFill
    val textColor = animateColorAsState(
        if (checked) colors.primaryActiveText else colors.primaryDefaultText,
        label = "text_color"
    )
    val shapes = LocalAppTheme.current.shapes
    // Padding is applied last, so it lies inside the clipped, filled and clickable area, and the
    // whole chip responds to taps.
    Box(
        modifier = modifier
            .clip(LocalAppTheme.current.shapes.small)
            // Outline is only drawn while unchecked
            .thenIf(!checked) { border(stroke.value.dp, colors.primaryDefaultText, shapes.small) }
            .background(Brush.horizontalGradient(gradient))
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor.value,
            style = LocalAppTheme.current.typography.chip
        )
    }
}

/**
 * Tab-like toggle that shows its state through the text gradient, the selected text style and an
 * underline, with no fill behind it.
 */
@Composable
fun CheckboxRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val isDarkTheme = LocalAppTheme.current.isDarkTheme
    val colors = if (isDarkTheme) TabColors.DarkColors else TabColors.LightColors
    val gradient = if (checked) colors.secondaryActiveTab else colors.secondaryDefaultTab
    val style = if (checked) {
        LocalAppTheme.current.typography.tabSelected
    } else {
        LocalAppTheme.current.typography.tab
    }

    // `IntrinsicSize.Max` sizes the outer box to its content. Because of this, the underline's
    // `fillMaxWidth` spans the text width rather than the parent's width.
    Box(
        modifier = modifier
            .clickable { onCheckedChange(!checked) }
            .width(IntrinsicSize.Max)
    ) {
        // The text sits in a 32 dp box whose 6 dp bottom padding keeps it clear of the 2 dp
        // underline drawn at the outer box's bottom edge.
        Box(modifier = Modifier.align(Alignment.TopCenter).height(32.dp)) {
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 6.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.copy(brush = Brush.horizontalGradient(gradient))
            )
        }

        // Underline marking the selected entry
        if (checked) {
            // The underline is composed only while checked and reuses the text's gradient, so both
            // change together.
            Spacer(
                Modifier.align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(2.dp)
                    .clip(LocalAppTheme.current.shapes.small)
                    .background(Brush.horizontalGradient(gradient))
            )
        }
    }
}

/**
 * When `enabled` is false, taps are ignored, but the colors and styles depend only on `checked`,
 * so the control looks the same.
 */
@Composable
fun AnimatedCheckboxWithIcon(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Icon? = null
) {
    val themeMode = isDarkTheme()
    val colors = if (themeMode) TabColors.DarkColors else TabColors.LightColors
    val shape = getShape().extraSmall
    val contentGradient = if (checked) colors.tertiaryText else colors.tertiaryDefaultText
    // Only the unchecked style is passed through `withDefaultTextStyle`; the checked style is used
    // as the theme returns it.
    val textStyle = if (checked) getTypography().checkboxSelected else getTypography().checkbox.withDefaultTextStyle()
    val borderGradient = if (checked) colors.tertiaryStroke else colors.tertiaryDefaultStroke
    // `animateContentSize` smooths the width change when the icon is added or removed. The border
    // is 0.5 dp and takes its gradient from the checked state.
    Row(
        modifier = modifier
            .clip(getShape().extraSmall)
            .background(colors.tertiaryFill)
            .border(0.5.dp, Brush.horizontalGradient(borderGradient), shape)
            .animateContentSize()
            .clickable(enabled) { onCheckedChange(!checked) }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
    ) {
        // The icon fades in over 500 ms when it becomes non-null; the `let` below keeps a null
        // icon from being drawn.
        AnimatedVisibility(
            visible = icon != null,
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500))
        ) {
            icon?.let {
                Icon(it, Brush.horizontalGradient(contentGradient), Modifier.size(12.dp))
            }
        }

        // The text and the icon share `contentGradient`, so both take the same tint for each
        // state.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(brush = Brush.horizontalGradient(contentGradient))
        )
    }
}
