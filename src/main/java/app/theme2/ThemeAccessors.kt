package app.theme2

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable

/**
 * Each getter reads the nearest provided Style, so calling one outside a provider throws the
 * StyleLocal error.
 */
object ThemeAccessors {
    @Composable
    fun getTypography(): Typography {
        return StyleLocal.localStyle.current.typography
    }

    @Composable
    fun getShape(): Shapes {
        return StyleLocal.localStyle.current.shape
    }

    @Composable
    fun getColors(): theme.ColorScheme {
        return StyleLocal.localStyle.current.colors
    }

    @Composable
    fun getGradient(): Gradient {
        return StyleLocal.localStyle.current.gradient
    }

    /**
     * With the Style shown, this always returns false.
     */
    @Composable
    fun isDarkTheme(): Boolean {
        return StyleLocal.localStyle.current.isDarkTheme
    }
}
