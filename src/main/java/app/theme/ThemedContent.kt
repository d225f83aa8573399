package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.banner.TabColors
import app.theme2.GradientDefaults
import app.theme2.ShapeDefaults
import app.theme2.Style
import app.theme2.StyleLocal
import app.theme2.TypographyDefaults
import theme.BackgroundColors
import theme.ColorScheme
import theme.ColorSchemeDefaults
import theme.FunctionalColors
import theme.IconColors
import theme.InputColors

/** The default scheme with the dark presets where the groups have one. */
private val darkScheme: ColorScheme by lazy {
    val light = ColorSchemeDefaults.defaultScheme
    ColorScheme(
        primary = light.primary,
        secondary = light.secondary,
        background = BackgroundColors.BackgroundPresets.dark,
        icon = IconColors.IconPresets.dark,
        functional = FunctionalColors.FunctionalPresets.dark,
        toast = light.toast,
        stroke = light.stroke,
        tag = light.tag,
        header = light.header,
        overlay = light.overlay,
        input = InputColors.InputPresets.dark,
        tab = TabColors.DarkColors,
    )
}

/**
 * Wraps content in the app theme: provides the Style (see StyleLocal) for the chosen mode;
 * SystemMode follows the system setting.
 */
@Composable
fun ThemedContent(mode: ThemeMode = ThemeMode.SystemMode, content: @Composable () -> Unit) {
    val dark = when (mode) {
        ThemeMode.DarkMode -> true
        ThemeMode.LightMode -> false
        ThemeMode.SystemMode -> isSystemInDarkTheme()
    }
    val style = Style(
        TypographyDefaults.defaultTypography,
        ShapeDefaults.defaultShape,
        if (dark) darkScheme else ColorSchemeDefaults.defaultScheme,
        GradientDefaults.defaultGradient
    )
    CompositionLocalProvider(StyleLocal.localStyle provides style, content = content)
}

/** The same wrapper, as ThemeDefaults.ThemedContent(uiTheme) { } callers reach it. */
object ThemeDefaults {
    @Composable
    fun ThemedContent(mode: ThemeMode = ThemeMode.SystemMode, func: @Composable () -> Unit) =
        app.theme.ThemedContent(mode, func)
}
