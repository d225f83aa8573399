package app.ui.modal

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Keys for reading the theme's colours in the `Key.current` form that callers use. */
object ColorKeys {
    /** The Material colour scheme of the enclosing theme. */
    object LocalColorScheme {
        val current: ColorScheme
            @Composable @ReadOnlyComposable
            get() = MaterialTheme.colorScheme
    }
}
