/*
 * Renders an icon inside a bordered surface whose dimensions all follow one FabSize value. The
 * four when blocks map the size to icon size, border width, inner padding and a corner shape from
 * the current style. A GradientButtonColors set is built for each theme, but only its
 * contentGradient is read here, as the horizontal brush that paints the icon.
 */
package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.theme.AppTheme
import app.theme.ColorPalette.white as BaseColor
import app.theme2.GradientColorLists.primaryColors as DefaultGradientColors
import app.theme2.StyleLocal.localStyle

@Composable
fun FabIcon(
    icon: Icon,
    fabSize: FabSize,
    modifier: Modifier = Modifier
) {
    // The icon plus padding on both sides gives the content size: Small is 12 + 2×8 = 28dp, and
    // Big is 18 + 2×12 = 42dp.
    val iconSize = when (fabSize) {
        FabSize.Small -> 12.dp
        FabSize.Big -> 18.dp
    }
    val strokeWidth = when (fabSize) {
        FabSize.Small -> 1.dp
        FabSize.Big -> 1.5.dp
    }
    val padding = when (fabSize) {
        FabSize.Small -> 8.dp
        FabSize.Big -> 12.dp
    }
    // Shapes come from the current style, so the corner rounding follows the theme.
    val shape = when (fabSize) {
        FabSize.Small -> localStyle.current.shape.small
        FabSize.Big -> localStyle.current.shape.medium
    }

    // In dark theme the icon is tinted with a single solid base color.
    val gradientFabColors = if (localStyle.current.isDarkTheme) {
        GradientButtonColors(
            DefaultGradientColors,
            BaseColor,
            AppTheme.colors.surface.background,
            listOf(BaseColor, BaseColor),
            DefaultGradientColors,
            gradientOf(localStyle.current.colors.text.primary)
        )
    } else {
        GradientButtonColors(
            DefaultGradientColors,
            BaseColor,
            AppTheme.colors.surface.background,
            DefaultGradientColors,
            DefaultGradientColors,
            gradientOf(localStyle.current.colors.text.primary)
        )
    }

    // The border uses the style's accent gradient, independent of the colours chosen for the icon.
    Surface(
        modifier = modifier,
        shape = shape,
        color = localStyle.current.colors.background.elevated,
        border = BorderStroke(strokeWidth, Brush.horizontalGradient(localStyle.current.gradients.accent)),
        content = {
            Box(Modifier.padding(padding)) {
                Icon(icon, Brush.horizontalGradient(gradientFabColors.contentGradient), modifier = Modifier.size(iconSize))
            }
        }
    )
}
