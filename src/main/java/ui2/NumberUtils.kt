package ui2

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs

/**
 * Bit 1 forces two digits and bit 2 formats the absolute value; mode 3 turns -1.234 into "1.23".
 */
internal fun formatNumberDefaults(value: Double?, digits: Int, mode: Int): String {
    return formatNumber(value, if (mode and 1 != 0) 2 else digits, mode and 2 != 0)
}

internal fun Int?.orZero() = this ?: 0
internal fun Double?.orZeroDouble() = this ?: 0.0

internal fun orZeroInt(a: Int?): Int {
    return a ?: 0
}

/**
 * Null or non-numeric text gives 0.0 instead of throwing.
 */
internal fun String?.parseDoubleOrZero(): Double {
    if (this == null) return 0.0
    return try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }
}

internal fun roundToDouble(decimalPlaces: Int, number: Double?): Double {
    return if (number != null) {
        // Fixed locale so the formatted text always parses back as a double
        String.format(Locale.US, "%.${decimalPlaces}f", number).toDouble()
    } else {
        0.0
    }
}

/**
 * Uses the default locale, so the decimal separator may be a comma.
 */
internal fun formatNumber(value: Double?, digits: Int, absoluteValue: Boolean): String {
    return if (value == null) ""
    else String.format(
        "%.${digits}f",
        if (absoluteValue) abs(value) else value
    )
}

internal fun formatWithRounding(
    value: Double?, decimals: Int, mode: RoundingMode, flags: Int
): String {
    val decimalPlace = if (flags and 1 != 0) 2 else decimals
    val absoluteValue = flags and 2 != 0
    // Bit 4 overrides the given mode with RoundingMode.DOWN.
    val roundingMode = if (flags and 4 != 0) RoundingMode.DOWN else mode
    if (value == null) return ""
    val valueToFormat = if (absoluteValue) abs(value) else value
    // BigDecimal(double) keeps the exact binary value, so 2.675 with HALF_UP to two places gives
    // 2.67.
    // Rounding it first to 16 significant digits (DECIMAL64) drops that binary tail, so here
    // 2.675 gives 2.68, and 0.29 cut DOWN to two places stays 0.29.
    val rounded = BigDecimal(valueToFormat)
        .round(MathContext.DECIMAL64)
        .setScale(decimalPlace, roundingMode)
    return rounded.toPlainString()
}

/**
 * Extension form, as the futures trade screen calls it: only the decimals given, so the sign and the mode take their
 * defaults (flags 6, as the written (value, n, null, 6) calls pass): the magnitude cut down, 2.679.formatWithRounding(2)
 * gives "2.67", and a share of the balance never rounds above it.
 */
internal fun Double?.formatWithRounding(decimals: Int): String =
    formatWithRounding(this, decimals, RoundingMode.DOWN, 6)

/** The magnitude, as mode 2 formats it (the PnL card puts the sign): -1.5.formatNumberDefaults(3) gives "1.500". */
internal fun Double?.formatNumberDefaults(digits: Int): String = formatNumberDefaults(this, digits, 2)
@JvmName("formatNumberDefaultsMode")
internal fun Double?.formatNumberDefaults(digits: Int, mode: Int): String = formatNumberDefaults(this, digits, mode)

/**
 * The same helpers called in static form, NumberUtils.orZeroDouble(x).
 */
internal object NumberUtils {
    fun orZero(a: Int?): Int = a.orZero()
    fun orZeroDouble(a: Double?): Double = a.orZeroDouble()
    fun orZeroInt(a: Int?): Int = ui2.orZeroInt(a)
    fun parseDoubleOrZero(text: String?): Double = text.parseDoubleOrZero()
    fun roundToDouble(decimalPlaces: Int, number: Double?): Double = ui2.roundToDouble(decimalPlaces, number)
    fun formatNumber(value: Double?, digits: Int, absoluteValue: Boolean): String =
        ui2.formatNumber(value, digits, absoluteValue)
    fun formatNumber(value: Double?, digits: Int, mode: Int): String = ui2.formatNumberDefaults(value, digits, mode)
    fun formatNumberDefaults(value: Double?, digits: Int = 2, mode: Int = 0): String =
        ui2.formatNumberDefaults(value, digits, mode)
    fun formatWithRounding(value: Double?, decimals: Int = 2, mode: RoundingMode? = null, flags: Int = 0): String =
        ui2.formatWithRounding(value, decimals, mode ?: RoundingMode.HALF_UP, flags)
    /** Plain text for an input field, cut (not rounded) to the decimals. */
    fun formatDecimal(value: Double?, decimals: Int): String =
        ui2.formatWithRounding(value, decimals, RoundingMode.DOWN, 0)
    fun formatAmount(value: Any?, decimals: Int = 2): String = app.util.formatAmount(value, decimals)
    /** The decimal places an input may take; none when unknown. */
    fun maxDecimals(decimals: Int?): Int = decimals.orZero()
}
