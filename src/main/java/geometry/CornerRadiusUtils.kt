/*
 * Reads and prints corner radii packed into a Long, x in the high 32 bits and y in the low.
 */
package geometry

object CornerRadiusUtils {
    const val ZERO_FLAG = 0
    val UNSPECIFIED_SIZE = CornerRadiusFactory.create(0.0f, 0.0f)
    
    fun areEqual(a: Long, b: Long): Boolean = a == b
    fun radiusX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    fun radiusY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFF).toInt())
    
    fun cornerRadiusToString(packed: Long): String {
        val rx = radiusX(packed)
        val ry = radiusY(packed)
        // Equal radii print as circular, so 4 and 4 give CornerRadius.circular(4.0); NaN never
        // equals itself and prints elliptical.
        return if (rx == ry) {
            "CornerRadius.circular(${FloatFormatter.formatFloat(rx)})"
        } else {
            "CornerRadius.elliptical(${FloatFormatter.formatFloat(rx)}, ${FloatFormatter.formatFloat(ry)})"
        }
    }
}
