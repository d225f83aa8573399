/*
 * Keeps four float edges and prints them with one decimal via FloatFormatter.
 */
package geometry

import kotlin.math.max
import kotlin.math.min

// Mutable rectangle that can be narrowed by intersecting it with other bounds
class MutableRect {
    var left: Float = 0.0f
    var top: Float = 0.0f
    var right: Float = 0.0f
    var bottom: Float = 0.0f

    /**
     * Each edge takes the tighter of the two values, so repeated calls can only shrink the
     * rectangle.
     */
    fun intersect(l: Float, t: Float, r: Float, b: Float) {
        left = max(l, left)
        top = max(t, top)
        right = min(r, right)
        bottom = min(b, bottom)
    }
    /**
     * Zero-width, zero-height and inverted rectangles all count as empty.
     */
    val isEmpty: Boolean get() = left >= right || top >= bottom

    override fun toString() =
        "MutableRect(${FloatFormatter.formatFloat(left)}, ${FloatFormatter.formatFloat(top)}, ${FloatFormatter.formatFloat(right)}, ${FloatFormatter.formatFloat(bottom)})"
}
