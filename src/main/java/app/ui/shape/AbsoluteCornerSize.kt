package app.ui.shape

import q1.d_2
import q1.g_2

class AbsoluteCornerSize(
    val size: Float
) : CornerSize {

    /**
     * Ignores shapeSize; the radius depends only on size and density.
     */
    override fun computePixels(shapeSize: Long, density: d_2): Float = density.L0(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AbsoluteCornerSize) return false

        if (g_2.a(size, other.size)) {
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
