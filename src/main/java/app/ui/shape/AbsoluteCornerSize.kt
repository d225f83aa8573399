/*
 * A corner size fixed in dp; it ignores the shape size and converts to pixels with the given
 * density.
 */
package app.ui.shape

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class AbsoluteCornerSize(
    val size: Float
) : CornerSize {

    /**
     * For example, a size of 8 at density 2 yields 16 pixels.
     */
    override fun computePixels(shapeSize: Long, density: Density): Float = with(density) { Dp(size).toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AbsoluteCornerSize) return false

        if (Dp(size) == Dp(other.size)) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = " + size + ".dp)"
    }
}
