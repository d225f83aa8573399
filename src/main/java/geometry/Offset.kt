/*
 * Treats a 2D offset as a Long packed by AppUtils.packOffset, with companion functions doing the
 * arithmetic on raw Longs and the Offset class only wrapping one for equality, hashing and
 * printing. Coordinates are read through getDx and getDy, which reject Offset.Unspecified, so
 * every arithmetic helper throws on it while toStringPacked checks first.
 */
package geometry

import kotlin.math.sqrt

class Offset(val packedValue: Long) {

    /**
     * Equality compares bits, so 0f and -0f coordinates differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is Offset && packedValue == other.packedValue
    }

    override fun hashCode(): Int {
        return packedHashCode(packedValue)
    }

    override fun toString(): String {
        return toStringPacked(packedValue)
    }

    companion object {
        const val INT_ZERO = 0

        /** An offset with zero magnitude */
        val Zero: Long = AppUtils.packOffset(0f, 0f)
        /** A point at (positive_inf, positive_inf) */
        val Infinite: Long = AppUtils.packOffset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        /** An unspecified Offset */
        val Unspecified: Long = AppUtils.packOffset(Float.NaN, Float.NaN)

        // ── Packed operations (no boxing) ──────────────────────────────────

        fun getDistance(packed: Long): Float {
            return sqrt(getDx(packed) * getDx(packed) + getDy(packed) * getDy(packed))
        }

        fun getDx(packed: Long): Float {
            // Throws IllegalStateException for the exact Unspecified bit pattern; other NaN values
            // pass through.
            check(packed != Unspecified) { "Offset is unspecified" }
            return Float.fromBits((packed shr 32).toInt())
        }

        fun getDy(packed: Long): Float {
            check(packed != Unspecified) { "Offset is unspecified" }
            return Float.fromBits((packed and 0xFFFF_FFFFL).toInt())
        }

        fun packedHashCode(packed: Long): Int {
            // Folds the high half into the low half before truncating to Int, so both coordinates
            // affect the hash.
            return (packed xor (packed ushr 32)).toInt()
        }

        fun minus(lhs: Long, rhs: Long): Long {
            return AppUtils.packOffset(getDx(lhs) - getDx(rhs), getDy(lhs) - getDy(rhs))
        }

        fun plus(lhs: Long, rhs: Long): Long {
            return AppUtils.packOffset(getDx(lhs) + getDx(rhs), getDy(lhs) + getDy(rhs))
        }

        /**
         * Scales both coordinates: times(2f, offset of (1, -3)) gives (2, -6).
         */
        fun times(operand: Float, offset: Long): Long {
            return AppUtils.packOffset(operand * getDx(offset), operand * getDy(offset))
        }

        fun toStringPacked(packed: Long): String {
            return if (AppUtils.isSpecified(packed)) {
                "Offset(${FloatFormatter.formatFloat(getDx(packed))}, ${FloatFormatter.formatFloat(getDy(packed))})"
            } else {
                "Offset.Unspecified"
            }
        }

        fun areEqual(lhs: Long, rhs: Long): Boolean = lhs == rhs

    }
}
