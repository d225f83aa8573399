/*
 * Draws the app's button family in Jetpack Compose: filled gradient primary buttons, outlined
 * secondary and tertiary buttons, borderless plain buttons, and a shimmer placeholder of button
 * size. Each button starts by calling buttonColors for its palette, then takes padding, text style
 * and icon size from the TabSize helpers at the end of the file, so one size value keeps a
 * button's spacing and type in step. The Res variants turn a string resource into text and pass
 * every argument on to the matching text-based button. Each button wraps onClick in remember keyed
 * on onClick, and applies clip before clickable so the touch area follows the rounded shape.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.TintedIcon
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme2.GradientColorLists
import app.theme2.StyleLocal
import app.ui.util.thenIf
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** The icon a button shows beside its title. */
typealias ButtonIcon = Icon

/** Colours of the gradient buttons; see buttonColors. */
class GradientButtonColors(
    val gradient: List<Color>,
    val contentColor: Color,
    val backgroundColor: Color,
    val contentGradient: List<Color>,
    val borderGradient: List<Color>,
    val disabledGradient: List<Color>
)

/** A two-stop gradient of one flat colour. */
fun gradientOf(color: Color): List<Color> = listOf(color, color)

/** Hosts a button's content. */
@Composable
fun ButtonContainer(content: @Composable () -> Unit) = content()

/**
 * Holds a button-sized slot while content loads. The padding from contentPadding(size) and the
 * line height of textStyle(size) give the box the same height as a real button of that size, and
 * the shimmer is clipped to the same medium shape.
 */
@Composable
fun ShimmerLabel(shimmerState: ShimmerState, modifier: Modifier = Modifier, size: TabSize = TabSize.Big) {
    val shape = AppTheme.shapes.medium
    Box(modifier.clip(shape).shimmer(shape, shimmerState).padding(contentPadding(size))) {
        // Empty text sized by the button's text style
        Text("", style = textStyle(size))
    }
}

/**
 * Resolves titleRes with stringResource and passes every other argument to PrimaryButton in order.
 */
@Composable
fun PrimaryButtonRes(
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    enabled: Boolean = true,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false,
    isLoading: Boolean = false
) = PrimaryButton(stringResource(titleRes), onClick, modifier, size, enabled, leadingIcon, trailingIcon, fillWidth, isLoading)

/**
 * Draws a filled gradient button; with isLoading it shows a spinner in place of the icons and
 * title. Only enabled controls clickability, so isLoading does not turn off clicks by itself.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    enabled: Boolean = true,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false,
    isLoading: Boolean = false
) {
    val colors = buttonColors()
    // Only the background gradient changes with enabled. Title and icon color stay
    // colors.contentColor in both states.
    val gradient = if (enabled) colors.gradient else colors.disabledGradient
    // The wrapper lambda is rebuilt only when onClick changes, so recompositions with the same
    // onClick keep the same handler.
    val clickHandler = remember(onClick) { { onClick() } }
    // clip comes before clickable, so the click ripple stays inside the rounded shape.
    Box(modifier.clip(AppTheme.shapes.medium).clickable(enabled = enabled, onClick = clickHandler)) {
        // The gradient fills the row behind the padding. IntrinsicSize.Max sets the row's width
        // from its children's widest intrinsic size.
        Row(
            Modifier.background(Brush.linearGradient(gradient)).padding(contentPadding(size)).width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                // Spinner replaces icons and title while loading
                Row(
                    Modifier.thenIf(fillWidth) { fillMaxWidth() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spinner is a fixed 28 dp at every TabSize; only the row padding changes
                    // with size.
                    CircularProgressIndicator(
                        Modifier.size(28.dp), color = AppTheme.colors.accent.strong(), trackColor = AppTheme.colors.background.muted
                    )
                }
            } else {
                if (leadingIcon != null) {
                    // Icons are sized by iconSize(size) and tinted with the title colour, e.g.
                    // TabSize.Medium gives 16 dp.
                    TintedIcon(leadingIcon, Modifier.size(iconSize(size).dp), tint = colors.contentColor)
                }
                // Through thenIf(fillWidth) the title can take weight(1f) and fill the leftover
                // row width. It is cut to one ellipsised line.
                Text(
                    text.uppercase(), Modifier.thenIf(fillWidth) { weight(1f) }, color = colors.contentColor,
                    textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle(size)
                )
                if (trailingIcon != null) {
                    TintedIcon(trailingIcon, Modifier.size(iconSize(size).dp), tint = colors.contentColor)
                }
            }
        }
    }
}

/**
 * Same filled look as PrimaryButton, but with no icons and no loading state. size sets only the
 * padding, because the title always uses buttonMedium.
 */
@Composable
fun PrimaryTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    enabled: Boolean = true,
    fillWidth: Boolean = false
) {
    val colors = buttonColors()
    val gradient = if (enabled) colors.gradient else colors.disabledGradient
    val clickHandler = remember(onClick) { { onClick() } }
    Box(modifier.clip(AppTheme.shapes.medium).clickable(enabled = enabled, onClick = clickHandler)) {
        Row(
            Modifier.background(Brush.linearGradient(gradient)).padding(contentPadding(size)).width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text.uppercase(), Modifier.thenIf(fillWidth) { weight(1f) }, color = colors.contentColor,
                textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = AppTheme.typography.buttonMedium
            )
        }
    }
}

/**
 * Resolves titleRes with stringResource and passes every other argument to SecondaryButton.
 */
@Composable
fun SecondaryButtonRes(
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    enabled: Boolean = true,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false
) = SecondaryButton(stringResource(titleRes), onClick, modifier, size, enabled, leadingIcon, trailingIcon, fillWidth)

/**
 * Draws an outlined button: a 1 dp gradient border, and a title and icons painted with a gradient
 * brush instead of a flat colour.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    enabled: Boolean = true,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false
) {
    val colors = buttonColors()
    // When disabled, the border and the content both switch to the flat neutral disabledGradient.
    val borderColors = if (enabled) colors.borderGradient else colors.disabledGradient
    val contentBrush = Brush.horizontalGradient(if (enabled) colors.contentGradient else colors.disabledGradient)
    val shape = AppTheme.shapes.medium
    val clickHandler = remember(onClick) { { onClick() } }
    // background is applied before clip and border, and the border is drawn along the medium
    // shape.
    Box(
        modifier.background(colors.backgroundColor).clip(shape).border(1.dp, Brush.horizontalGradient(borderColors), shape)
            .clickable(enabled = enabled, onClick = clickHandler)
    ) {
        Row(
            Modifier.padding(contentPadding(size)).width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                // Icons are painted with contentBrush and made square from the available height
                // through aspectRatio(1f), not sized by iconSize.
                Icon(leadingIcon, contentBrush, Modifier.fillMaxHeight().aspectRatio(1.0f))
            }
            // The brush is merged into the size-based style, so the title shares the icons'
            // gradient. No maxLines is set here, unlike PrimaryButton.
            Text(
                text.uppercase(), Modifier.thenIf(fillWidth) { weight(1f) }, textAlign = TextAlign.Center,
                style = textStyle(size).merge(TextStyle(brush = contentBrush))
            )
            if (trailingIcon != null) {
                Icon(trailingIcon, contentBrush, Modifier.fillMaxHeight().aspectRatio(1.0f))
            }
        }
    }
}

/**
 * The outlined look of SecondaryButton with no icons; the title style is always buttonMedium,
 * whatever the size.
 */
@Composable
fun SecondaryTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    enabled: Boolean = true,
    fillWidth: Boolean = false
) {
    val colors = buttonColors()
    val borderColors = if (enabled) colors.borderGradient else colors.disabledGradient
    val contentColors = if (enabled) colors.contentGradient else colors.disabledGradient
    val shape = AppTheme.shapes.medium
    val clickHandler = remember(onClick) { { onClick() } }
    Box(
        modifier.background(colors.backgroundColor).clip(shape).border(1.dp, Brush.horizontalGradient(borderColors), shape)
            .clickable(enabled = enabled, onClick = clickHandler)
    ) {
        Row(
            Modifier.padding(contentPadding(size)).width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text.uppercase(), Modifier.thenIf(fillWidth) { weight(1f) }, textAlign = TextAlign.Center,
                style = AppTheme.typography.buttonMedium.merge(TextStyle(brush = Brush.horizontalGradient(contentColors)))
            )
        }
    }
}

/**
 * An outlined button with a small shape and a solid border in contentColor. It takes no enabled
 * flag, so it is always clickable.
 */
@Composable
fun TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Big,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false
) {
    val colors = buttonColors()
    val contentColor = colors.contentColor
    // ButtonContainer just calls the given content, so everything inside draws as if written here.
    ButtonContainer {
        val shape = AppTheme.shapes.small
        val clickHandler = remember(onClick) { { onClick() } }
        Box(
            modifier.background(colors.backgroundColor).clip(shape).border(1.dp, contentColor, shape)
                .clickable(onClick = clickHandler)
        ) {
            Row(
                Modifier.padding(contentPadding(size)).width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    // Icons are tinted with the same contentColor that draws the border.
                    TintedIcon(leadingIcon, Modifier.fillMaxHeight().aspectRatio(1.0f), tint = contentColor)
                }
                // The title color is the content color laid over the size-based style, so text and
                // icons always match.
                Text(
                    text.uppercase(), Modifier.thenIf(fillWidth) { weight(1f) }, textAlign = TextAlign.Center,
                    style = textStyle(size).copy(color = contentColor)
                )
                if (trailingIcon != null) {
                    TintedIcon(trailingIcon, Modifier.fillMaxHeight().aspectRatio(1.0f), tint = contentColor)
                }
            }
        }
    }
}

/**
 * Does not pass padding, so PlainButton's default of 8 always applies to buttons built from a
 * resource.
 */
@Composable
fun PlainButtonRes(
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.Medium,
    enabled: Boolean = true,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false
) = PlainButton(
    stringResource(titleRes), onClick, modifier, size = size, enabled = enabled, leadingIcon = leadingIcon,
    trailingIcon = trailingIcon, fillWidth = fillWidth
)

/**
 * A button with no background or border. padding replaces contentPadding(size), so size changes
 * only the text style; the default 8f gives 8 dp on every side.
 */
@Composable
fun PlainButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: Float = 8f,
    size: TabSize = TabSize.Medium,
    enabled: Boolean = true,
    leadingIcon: ButtonIcon? = null,
    trailingIcon: ButtonIcon? = null,
    fillWidth: Boolean = false
) {
    val colors = buttonColors()
    // The enabled gradient comes from the theme's tertiary gradient, not from colors.gradient.
    // Icons and title are both painted with it.
    val brush = Brush.horizontalGradient(if (enabled) StyleLocal.current.gradient.tertiary else colors.disabledGradient)
    val clickHandler = remember(onClick) { { onClick() } }
    // Clipped to the medium shape only so the click ripple has rounded corners, since nothing is
    // drawn as background.
    Box(modifier.clip(AppTheme.shapes.medium).clickable(enabled = enabled, onClick = clickHandler)) {
        Row(
            Modifier.padding(padding.dp).width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                Icon(leadingIcon, brush, Modifier.fillMaxHeight().aspectRatio(1.0f))
            }
            // The title is shown as given, not upper-cased as in the other buttons.
            Text(
                text, Modifier.thenIf(fillWidth) { weight(1f) }, textAlign = TextAlign.Center,
                style = textStyle(size).merge(TextStyle(brush = brush))
            )
            if (trailingIcon != null) {
                Icon(trailingIcon, brush, Modifier.fillMaxHeight().aspectRatio(1.0f))
            }
        }
    }
}

/**
 * Builds the shared palette from the current theme on each call. In both themes the fill and
 * border use the primary gradient, the content colour is white, and disabled is a flat two-stop
 * gradient of the neutral base colour.
 */
@Composable
fun buttonColors(): GradientButtonColors {
    val gradient = GradientColorLists.primaryColors
    val content = ColorPalette.white
    val disabled = gradientOf(AppTheme.colors.neutral.base())
    val background = AppTheme.colors.surface.background
    // Only contentGradient depends on the theme, and SecondaryButton and SecondaryTextButton are
    // its only users.
    return if (StyleLocal.current.isDarkTheme) {
        // Dark theme: the outlined buttons' content becomes flat white, made from two equal white
        // stops.
        GradientButtonColors(gradient, content, background, listOf(content, content), gradient, disabled)
    } else {
        // Light theme: the outlined buttons' content uses the primary gradient, the same as their
        // borders.
        GradientButtonColors(gradient, content, background, gradient, gradient, disabled)
    }
}

/**
 * Returns a plain Float, which callers turn into dp, so TabSize.Big becomes 24f.dp.
 */
fun iconSize(size: TabSize): Float {
    val dp = when (size) {
        TabSize.Big -> 24
        TabSize.Medium -> 16
        TabSize.Small -> 12
    }
    return dp.toFloat()
}

/**
 * Horizontal padding narrows with size (16, 12, 8 dp) while vertical padding stays at 8 dp for
 * every size.
 */
fun contentPadding(size: TabSize): PaddingValues = when (size) {
    TabSize.Big -> PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
    TabSize.Medium -> PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)
    TabSize.Small -> PaddingValues(8.dp, 8.dp, 8.dp, 8.dp)
}

/**
 * Links each TabSize to a button text style from the theme; ShimmerLabel uses the same style to
 * match a button's height.
 */
@Composable
fun textStyle(size: TabSize): TextStyle = when (size) {
    TabSize.Big -> AppTheme.typography.buttonLarge
    TabSize.Medium -> AppTheme.typography.buttonMedium
    TabSize.Small -> AppTheme.typography.buttonSmall
}
