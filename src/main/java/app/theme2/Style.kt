package app.theme2

import androidx.compose.material3.Shapes

/**
 * The hand-written equals and hashCode compare by value and use the same five fields, so equal
 * styles always hash alike.
 */
class Style(
    val typography: Typography,
    val shape: Shapes,
    val colors: theme.ColorScheme,
    val gradient: Gradient
) {
    /**
     * This is false for every instance, but it still takes part in equals, hashCode and toString.
     */
    val isDarkTheme = false

    /** Compact styles draw smaller icons and thinner borders; the Style shown is not compact. */
    val isCompact = false

    /** The shapes, as callers read them (shapes.small ...). */
    val shapes: Shapes get() = shape

    /** The accent colours, as callers read them (palette.accent). */
    val palette: theme.AccentColors get() = colors.accent

    /** The colours, as some callers read them (color.primary ...). */
    val color: theme.ColorScheme get() = colors

    /** The gradients, as some callers read them (gradients.accent ...). */
    val gradients: Gradient get() = gradient

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Style) return false
        if (typography != other.typography) return false
        if (shape != other.shape) return false
        if (colors != other.colors) return false
        if (gradient != other.gradient) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typography.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + gradient.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZNewStyle(typography=$typography, shape=$shape, colors=$colors, gradient=$gradient, isDarkTheme=$isDarkTheme)"
    }
}
