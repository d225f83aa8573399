package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.StyleLocal
import theme.SurfaceColors

/** The surface colours of the nearest provided Style, read as LocalPalette.current.cardBackground. */
object LocalPalette {
    val current: SurfaceColors
        @Composable @ReadOnlyComposable get() = StyleLocal.localStyle.current.colors.surface
}
