package app.theme2

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The current Style's parts, as some screens read them (themeColors.text ...). */
val themeColors: theme.ColorScheme
    @Composable @ReadOnlyComposable get() = StyleLocal.current.colors

val themeShapes: Shapes
    @Composable @ReadOnlyComposable get() = StyleLocal.current.shapes

val themeTypography: Typography
    @Composable @ReadOnlyComposable get() = StyleLocal.current.typography

val themePalette: theme.AccentColors
    @Composable @ReadOnlyComposable get() = StyleLocal.current.palette
