/*
 * Builds a DefaultInputFieldConfig from the current theme, read through StyleLocal.localStyle, so
 * it has to run inside composition. Callers can override the enabled background, the default
 * stroke colours and the focused elevation. Every other value comes from the theme, and the
 * unfocused elevation is fixed at 0.dp.
 */
package ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.util.colorPair

@Composable
fun createDefault(
    enabledBackgroundColor: Color = Color.Transparent,
    defaultStrokeColors: List<Color> = colorPair(StyleLocal.localStyle.current.colors.border.normal),
    focusedShadowElevation: Dp = 8.dp
): DefaultInputFieldConfig {
    // Most values are read from this single colours lookup, but the focused stroke comes from the
    // theme's border gradient instead.
    val colors = StyleLocal.localStyle.current.colors

    return DefaultInputFieldConfig(
        enabledBackgroundColor = enabledBackgroundColor,
        disabledBackgroundColor = colors.field.subtle,
        enabledIconTint = colors.icon.normal(),
        focusedIconTint = colors.icon.focused(),
        disabledIconTint = colors.icon.disabled(),
        disabledStrokeColor = colorPair(colors.field.disabledStroke),
        errorStrokeColor = colorPair(colors.error.main),
        focussedStrokeColor = StyleLocal.localStyle.current.gradients.border,
        defaultStrokeColor = defaultStrokeColors,
        unfocusedShadowElevation = 0.dp,
        focusedShadowElevation = focusedShadowElevation
    )
}
