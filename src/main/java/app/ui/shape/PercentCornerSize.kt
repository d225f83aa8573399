/*
 * A corner size given as a percentage of the shape's smaller side, with the percent limited to 0
 * through 100 at construction.
 */
package app.ui.shape

import kotlin.math.abs
import androidx.compose.ui.unit.Density

class PercentCornerSize(
    val percent: Float
) : CornerSize {

    init {
        // Values such as 120 or -5 are rejected here, so computePixels never sees them.
        if (percent < 0.0f || percent > 100.0f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun computePixels(shapeSize: Long, density: Density): Float {
        // shapeSize packs the width's float bits in the high 32 bits and the height's in the low
        // 32 bits. abs drops any sign. For example, 200 by 80 at 25 percent gives 80 times 0.25,
        // which is 20 pixels.
        val minDimen = minOf(abs(Float.fromBits((shapeSize shr 32).toInt())), abs(Float.fromBits(shapeSize.toInt())))
        return percent / 100.0f * minDimen
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PercentCornerSize) return false

        if (percent.compareTo(other.percent) == 0) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
