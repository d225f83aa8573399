package animation.slide

import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/** The platform fling's deceleration rate, ln(0.78) / ln(0.9). */
object DecayRatio {
    @JvmField
    val RATE: Double = ln(0.78) / ln(0.9)
}

/** A fling from [initialVelocity]: it travels [distance] px in [duration] ms. */
class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)

/** Where a fling is at a fraction of its time: fractions of its distance and of distance/duration. */
class SplinePosition(val distanceCoefficient: Float, val velocityCoefficient: Float)

/** The platform scroller's fling spline (as Android's OverScroller and Compose's spline decay). */
object DecayMath {
    private const val INFLEXION = 0.35f
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    private const val P1 = START_TENSION * INFLEXION
    private const val P2 = 1.0f - END_TENSION * (1.0f - INFLEXION)
    private const val SAMPLES = 100
    private val positions = FloatArray(SAMPLES + 1)

    init {
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1E-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x
        }
        positions[SAMPLES] = 1.0f
    }

    /** The spline at [time], a fraction 0..1 of the fling's duration; past the end it is at rest. */
    fun splinePosition(time: Float): SplinePosition {
        val index = (SAMPLES * time).toInt()
        if (index >= SAMPLES) return SplinePosition(1f, 0f)
        val tInf = index.toFloat() / SAMPLES
        val tSup = (index + 1).toFloat() / SAMPLES
        val velocityCoefficient = (positions[index + 1] - positions[index]) / (tSup - tInf)
        return SplinePosition(positions[index] + (time - tInf) * velocityCoefficient, velocityCoefficient)
    }

    /** The log-deceleration of a fling at [velocity] under [friction] (px scaled). */
    fun deceleration(velocity: Float, friction: Float): Double = ln(INFLEXION * abs(velocity) / friction.toDouble())
}

/** Fling distance and duration for a scroll [friction] at a screen [density]. */
class DecayCalculator(val friction: Float, density: Density) {
    /** Earth's gravity (9.80665) in inches per metre (39.37), at 160 dpi scaled by density, times 0.84. */
    val physicalCoefficient: Float = 9.80665f * 39.37f * density.density * 160f * 0.84f

    fun deceleration(velocity: Float): Double = DecayMath.deceleration(velocity, friction * physicalCoefficient)

    fun flingInfo(velocity: Float): FlingInfo {
        val l = deceleration(velocity)
        val decelMinusOne = DecayRatio.RATE - 1.0
        return FlingInfo(
            initialVelocity = velocity,
            distance = (friction * physicalCoefficient * exp(DecayRatio.RATE / decelMinusOne * l)).toFloat(),
            duration = (1000.0 * exp(l / decelMinusOne)).toLong()
        )
    }
}
