package app.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.theme2.StyleLocal
import app.theme2.Typography

/** The heading styles of the current theme's typography (`TextStyleLocals.current.h1`). */
object TextStyleLocals {
    val current: Headings
        @Composable @ReadOnlyComposable
        get() = Headings(StyleLocal.localStyle.current.typography)

    class Headings(private val typography: Typography) {
        /** The top heading: 20sp bold. */
        val h1: TextStyle get() = typography.op13
    }
}
