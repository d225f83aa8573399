/*
 * Computes the value, velocity, duration and end point of a fling that slows down over time, for
 * Float animations. Each elapsed-time query turns nanoseconds into whole milliseconds and gets a
 * distance, duration and signed velocity from the calculator's flingInfo. It divides the elapsed
 * time by that duration and reads distance and velocity coefficients from the DecayMath spline.
 * durationNanos and targetValue work from the calculator's deceleration instead. The calculator is
 * built once in init from the platform scroll friction and the density.
 */
package animation.slide

import androidx.compose.ui.unit.Density
import motion.FloatDecay

class FlingDecaySpec(density: Density) : FloatDecay {

    val decayCalculator: DecayCalculator

    override fun prepare() {}

    override fun velocityAt(initialVelocity: Float, durationNanos: Long): Float {
        val durationMillis = durationNanos / 1000000L
        val decelerationDistance = decayCalculator.flingInfo(initialVelocity)
        val duration = decelerationDistance.duration
        // Fraction of the fling already played: for a 400 ms fling queried at 100 ms this is 0.25.
        // A zero duration selects 1.0, the end of the spline.
        val playTime = if (duration > 0L) durationMillis.toFloat() / duration else 1.0f
        // Compute the distance at the given duration along the slide path, and then
        // compute the velocity from that.
        val position = DecayMath.splinePosition(playTime)
        // Dividing by the duration in milliseconds and multiplying by 1000 gives units per second.
        // The sign comes from flingInfo's velocity, not from the argument.
        return Math.signum(decelerationDistance.initialVelocity) * position.velocityCoefficient * decelerationDistance.distance / duration * 1000f
    }

    override fun valueAt(
        initialValue: Float,
        initialVelocity: Float,
        durationNanos: Long
    ): Float {
        val durationMillis = durationNanos / 1000000L
        val decelerationDistance = decayCalculator.flingInfo(initialVelocity)
        val duration = decelerationDistance.duration
        val playTime = if (duration > 0L) durationMillis.toFloat() / duration else 1.0f
        // Compute the distance at the given duration along the slide path.
        return Math.signum(decelerationDistance.initialVelocity) * decelerationDistance.distance * DecayMath.splinePosition(playTime).distanceCoefficient + initialValue
    }

    override fun durationNanos(initialVelocity: Float): Long {
        // exp(deceleration / (RATE − 1)) is in seconds. It is scaled to milliseconds and truncated
        // to a whole number, then scaled to nanoseconds, so sub-millisecond parts are dropped.
        return (Math.exp(decayCalculator.deceleration(initialVelocity) / (DecayRatio.RATE - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun targetValue(
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        val deceleration = decayCalculator.deceleration(initialVelocity)
        val rate = DecayRatio.RATE
        val scale = (decayCalculator.friction * decayCalculator.physicalCoefficient).toDouble()
        // Total distance is friction × physicalCoefficient × exp(RATE / (RATE − 1) ×
        // deceleration). A zero velocity has signum 0, so the target equals initialValue.
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    init {
        decayCalculator = DecayCalculator(FlingDefaults.scrollFriction, density)
    }
}
