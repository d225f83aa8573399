package app.util

import java.math.RoundingMode

private fun toDouble(value: Any?): Double? = when (value) {
    null -> null
    is Number -> value.toDouble()
    else -> value.toString().replace(",", "").trim().toDoubleOrNull()
}

/**
 * The amount as text with the given decimals (default 2). The flags are those of
 * ui2.formatWithRounding: 1 forces two digits, 2 drops the sign, 4 rounds down; the mode defaults
 * to HALF_UP. No amount gives "".
 */
fun formatAmount(value: Any?, decimals: Int = 2, roundingMode: RoundingMode? = null, flags: Int = 0): String =
    ui2.formatWithRounding(toDouble(value), decimals, roundingMode ?: RoundingMode.HALF_UP, flags)

fun Number?.formatAmount(decimals: Int = 2): String = formatAmount(this as Any?, decimals)

/** formatAmount under the name most number screens call it by. */
fun formatDecimal(value: Any?, decimals: Int = 2, roundingMode: RoundingMode? = null, flags: Int = 0): String =
    formatAmount(value, decimals, roundingMode, flags)

/** The text form with thousands separators when asked, as formatting.NumberFormatter gives it. */
fun formatDecimal(value: Any?, decimals: Int, grouping: Boolean): String =
    formatting.NumberFormatter.formatDecimal(value, decimals, grouping)

fun Number?.formatDecimal(decimals: Int = 2): String = formatAmount(this as Any?, decimals)
