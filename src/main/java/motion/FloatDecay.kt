package motion

import androidx.compose.animation.core.FloatDecayAnimationSpec

/**
 * A one-dimensional decay (a fling that slows to rest), in the names the slide specs use. It is a
 * Compose [FloatDecayAnimationSpec], so Compose's decay animations can run it.
 */
interface FloatDecay : FloatDecayAnimationSpec {
    fun prepare()

    fun velocityAt(initialVelocity: Float, durationNanos: Long): Float

    fun valueAt(initialValue: Float, initialVelocity: Float, durationNanos: Long): Float

    fun durationNanos(initialVelocity: Float): Long

    fun targetValue(initialValue: Float, initialVelocity: Float): Float

    override val absVelocityThreshold: Float
        get() = 0f

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float =
        valueAt(initialValue, initialVelocity, playTimeNanos)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float =
        velocityAt(initialVelocity, playTimeNanos)

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long =
        durationNanos(initialVelocity)

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float =
        targetValue(initialValue, initialVelocity)
}
