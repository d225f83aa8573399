// Plain stand-in for Compose's internal (R8-renamed) colour-space transfer types (DoubleFunction is Kotlin-internal in the served ui-graphics); only what the merged dispatcher cases call.
package J0

/** A function of one double. */
fun interface h_2 {
    fun p(d: Double): Double
}

/** Transfer parameters: gamma ([a]) then the curve coefficients [b]..[g]. */
class o_2(
    @JvmField val a: Double, @JvmField val b: Double, @JvmField val c: Double, @JvmField val d: Double,
    @JvmField val e: Double, @JvmField val f: Double, @JvmField val g: Double,
)
