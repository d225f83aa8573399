package app.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScale
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : FontScale {

    /** The table of sp coordinates. */
    val fromSpValues: FloatArray

    /** The table of dp coordinates. */
    val toDpValues: FloatArray

    init {
        // The lookup reads both tables at the same index up to the last entry, so equal, nonzero
        // lengths are required.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
        // The arrays are kept as passed, not copied, so later changes to them alter conversion,
        // equality and hash.
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    /**
     * The tables swap roles here, so toDpValues must also be ascending for the binary search.
     */
    override fun convertDpToSp(dp: Float): Float = Interpolation.interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float): Float = Interpolation.interpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is FontScaleConverter) &&
            Arrays.equals(fromSpValues, other.fromSpValues) &&
            Arrays.equals(toDpValues, other.toDpValues)

    override fun hashCode(): Int {
        return Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String = "FontScaleConverter{fromSpValues=" +
            Arrays.toString(fromSpValues) +
            ", toDpValues=" +
            Arrays.toString(toDpValues) +
            "}"

    // Linearly interpolates between nearby points.
    internal object Interpolation {
        /**
         * Linearly interpolates between points in a table of coordinates.
         * The absolute value of [x] is looked up and the sign of [x] is applied to the result.
         *
         * @param x the x-coordinate at which to evaluate the function
         * @param xref reference x-coordinates that must be in ascending order
         * @param yref y-coordinates corresponding to the x-coordinates in xref
         * @return an interpolated y-coordinate, or an extrapolated one if x is beyond the last point of xref
         */
        fun interpolate(x: Float, xref: FloatArray, yref: FloatArray): Float {
            // linear interpolation
            // binary search for the correct region
            val absX = abs(x)
            val signX = sign(x)
            val index = xref.binarySearch(absX)
            if (index >= 0) {
                // return the exact specified value
                return signX * yref[index]
            }

            // Example: xref [10, 20], yref [15, 30], x = -15 gives index -2, insertion point 1, d
            // = 0.5, so -(15 + 7.5) = -22.5.
            val insertionPoint = -(index + 1)
            // there are three segments: one before the first data point, one between the data points, and one after
            // the last data point
            val startIndex = insertionPoint - 1
            val endIndex = insertionPoint
            val maxIndex = xref.size - 1
            // Past the last point, the last point's ratio is used. With (20, 30), x = 40 gives 60.
            // Using x keeps the sign.
            if (startIndex >= maxIndex) {
                // extends to the right
                val lastX = xref[xref.size - 1]
                val lastY = yref[xref.size - 1]
                return if (lastX != 0f) lastY / lastX * x else 0f
            } else {
                val x0: Float
                val x1: Float
                val y0: Float
                val y1: Float
                // Below the first point, the line runs from the origin.
                if (startIndex == -1) {
                    // extends to the left, between the origin and the first point
                    x0 = 0f
                    x1 = xref[0]
                    y0 = 0f
                    y1 = yref[0]
                } else {
                    x0 = xref[startIndex]
                    x1 = xref[endIndex]
                    y0 = yref[startIndex]
                    y1 = yref[endIndex]
                }
                // Equal x values would divide by zero.
                val d = if (x0 == x1) {
                    0f
                } else {
                    (absX - x0) / (x1 - x0)
                }
                // d is clamped to [0, 1].
                val gradient = (y1 - y0) * max(0f, min(1f, d))
                return signX * (y0 + gradient)
            }
        }
    }
}
