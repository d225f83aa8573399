/*
 * Gives composables read access to the parts of the Style provided through StyleLocal. Every
 * getter and property reads localStyle.current, so each must run inside composition under a
 * provider, or it throws. Pairs such as colors and color return the same object.
 */
package app.theme2

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable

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

    /** Property forms of the getters above, as most callers read them. */
    val colors: theme.ColorScheme
        @Composable @JvmName("colors") get() = getColors()

    val color: theme.ColorScheme
        @Composable get() = getColors()

    val typography: Typography
        @Composable @JvmName("typography") get() = getTypography()

    val shape: Shapes
        @Composable @JvmName("shape") get() = getShape()

    val shapes: Shapes
        @Composable get() = getShape()

    /**
     * Returns Style's constant false.
     */
    val isCompact: Boolean
        @Composable get() = StyleLocal.localStyle.current.isCompact

    val gradient: Gradient
        @Composable @JvmName("gradient") get() = getGradient()

    @Composable
    fun getGradient(): Gradient {
        return StyleLocal.localStyle.current.gradient
    }

    /**
     * Also constant false in Style.
     */
    @Composable
    fun isDarkTheme(): Boolean {
        return StyleLocal.localStyle.current.isDarkTheme
    }
}
