/*
 * Holds the static composition local that carries the current Style; reading it where no Style is
 * provided throws "No Style provided".
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object StyleLocal {
    val localStyle = staticCompositionLocalOf<Style> { error("No Style provided") }

    /** The nearest provided Style, as localStyle.current. */
    val current: Style
        @Composable @ReadOnlyComposable get() = localStyle.current
}
