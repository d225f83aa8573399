package app.theme

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme2.Style
import app.theme2.StyleLocal
import app.theme2.Typography
import theme.ColorScheme

/** The app's theme, read from the nearest provided Style (see StyleLocal). */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = StyleLocal.localStyle.current.colors

    val typography: Typography
        @Composable @ReadOnlyComposable get() = StyleLocal.localStyle.current.typography

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = StyleLocal.localStyle.current.shape
}

/** The composition local that holds the app's Style; callers read LocalAppTheme.current.colors. */
val LocalAppTheme: ProvidableCompositionLocal<Style> get() = StyleLocal.localStyle

/** Same local, under the name some callers use. */
val LocalTheme: ProvidableCompositionLocal<Style> get() = StyleLocal.localStyle

/** The app's colours as LocalAppColors.current reads them: border is the stroke colour. */
class AppColors(val border: Color, val secondaryText: Color)

/** The colours of the nearest provided Style, read as LocalAppColors.current. */
object LocalAppColors {
    val current: AppColors
        @Composable @ReadOnlyComposable get() = StyleLocal.localStyle.current.colors.let { AppColors(it.stroke.primary, it.secondary.main) }
}
