// Plain stand-in for Compose ui-graphics' internal colour-space transfer types (Kotlin-internal in the served jar); only what the merged dispatcher cases call.
package colorspace

/** A transfer function of one double. */
fun interface DoubleFunction {
    fun transform(x: Double): Double
}

/** A transfer function of one double, in java.util.function form. */
fun interface DoubleOperator {
    fun applyAsDouble(x: Double): Double
}

/** Curve (scale·x + offset)^gamma from [threshold] up, x·[linearSlope] below it. */
class TransferParameters(
    @JvmField val scale: Double,
    @JvmField val offset: Double,
    @JvmField val linearSlope: Double,
    @JvmField val threshold: Double,
    @JvmField val gamma: Double,
)

/** An RGB space: its base transfer curves (to and from linear) and the range its values are kept in. */
class RgbSpace(
    @JvmField val baseTransfer: DoubleFunction,
    @JvmField val min: Double,
    @JvmField val max: Double,
    @JvmField val baseEotf: DoubleFunction = baseTransfer,
)

/** Curve (scale·x + offset)^gamma + powerOffset from [threshold] up, linearSlope·x + linearOffset below it. */
class TransferCurve(
    @JvmField val scale: Double,
    @JvmField val offset: Double,
    @JvmField val linearSlope: Double,
    @JvmField val threshold: Double,
    @JvmField val gamma: Double,
    @JvmField val powerOffset: Double,
    @JvmField val linearOffset: Double,
)
