package app.campaign.event

/** Small number helpers; EmptyEvent extends it. */
open class MathUtils {
    companion object {
        /** A percentage as a whole number, dropping the fraction; NaN (nothing ordered) gives 0. */
        @JvmStatic
        fun percentToInt(percent: Double): Int = percent.toInt()
    }
}
