package geometry

/**
 * Packs an x and a y radius into one Long: x's raw float bits high, y's low (the form
 * [CornerRadiusUtils] reads back).
 */
object CornerRadiusFactory {
    fun create(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
