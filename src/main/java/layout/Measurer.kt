package layout

import androidx.compose.ui.unit.Constraints

/** Measures content under the given [Constraints]. */
interface Measurer {
    fun measure(constraints: Constraints): Measurement

    /** How the measured size follows the constraints. */
    object Strategy {
        enum class Fixed { DEFAULT }
    }
}

/** The result of one measurement: the constraints it was taken under and the strategy used. */
class Measurement(val constraints: Constraints, val strategy: Measurer.Strategy.Fixed)

object Measurements {
    @JvmStatic
    fun of(constraints: Constraints, strategy: Measurer.Strategy.Fixed): Measurement = Measurement(constraints, strategy)
}
