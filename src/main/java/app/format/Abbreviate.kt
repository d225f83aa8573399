package app.format

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

/** Shows the value with two decimals, shortened with K, M or B from a thousand up. */
fun Double.toStringAndAbbreviate(): String {
    val size = abs(this)
    val (value, suffix) = when {
        size >= 1_000_000_000 -> this / 1_000_000_000 to "B"
        size >= 1_000_000 -> this / 1_000_000 to "M"
        size >= 1_000 -> this / 1_000 to "K"
        else -> this to ""
    }
    val format = DecimalFormat("0.##").apply { roundingMode = RoundingMode.DOWN }
    return format.format(value) + suffix
}
