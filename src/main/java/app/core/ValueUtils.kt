package app.core

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.round
import co.touchlab.kermit.Severity
import logging.AppLogger

/**
 * Utility functions for converting nullable values to non-null defaults.
 */

/** Returns the value if non-null, or zero if null. */
fun Double?.orZeroDouble(): Double = this ?: 0.0

/**
 * Returns the value if non-null, or zero if null.
 */
fun Long?.orZeroLong(): Long = this ?: 0L

/**
 * Returns the value if non-null, or zero if null.
 */
fun Int?.orZeroInt(): Int = this ?: 0

/** Guesses (written from FBuySellScreen's leverage sheet): a leverage as the slider's Float, 1 when missing. */
fun Int?.toLeverageLimit(): Float = (this ?: 1).toFloat()
fun Int?.toLeverageValue(): Float = (this ?: 1).toFloat()

/**
 * Returns the value if non-null, or false if null.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Returns the value if non-null, or true if null.
 */
fun Boolean?.orTrue(): Boolean = this ?: true

/**
 * Parses the string to epoch milliseconds, or returns the current time if that fails.
 */
fun String?.toEpochMillis(): Long {
    // A null string gives null without logging. An unparsable string is logged by tryOrNull and
    // also gives null.
    val parsed = tryOrNull { this?.let { Instant.parse(it).toEpochMilliseconds() } }
    // Falls back to the current time, so a missing or bad timestamp cannot be told apart from now.
    return parsed ?: Clock.System.now().toEpochMilliseconds()
}

/**
 * Rounds a nullable Double to [decimals] decimal places, rounding up if [roundUp]
 * and to the nearest value (half to even) otherwise.
 * Returns 0.0 if the value is null.
 */
fun Double?.roundTo(decimals: Int, roundUp: Boolean): Double {
    // Null returns 0.0 before the check below, so negative decimals do not throw for a null value.
    val value = this ?: return 0.0
    require(decimals >= 0) { "Decimal places must be non-negative" }

    // For example, 1.234 with 2 decimals becomes 123.4, which rounds to 123 and returns 1.23. With
    // roundUp, ceil gives 124 and the result is 1.24. For -1.234, ceil gives -1.23. Binary
    // floating point can shift the results, for example 1.005 gives 1.0.
    val multiplier = 10.0.pow(decimals)
    val raw = value * multiplier
    val rounded = if (roundUp) ceil(raw) else round(raw)
    return rounded / multiplier
}

/**
 * Rounds a nullable Double to [decimals] (2 by default) decimal places without rounding up.
 */
fun Double?.roundToDefault(decimals: Int = 2): Double =
    this.roundTo(decimals, roundUp = false)


/**
 * Formats epoch milliseconds to a readable date string.
 * @param epochMilliseconds Epoch time in milliseconds
 * @return Formatted date string in YYYY-MM-DD format
 */
fun formatDate(epochMilliseconds: Long): String {
    val instant = Instant.fromEpochMilliseconds(epochMilliseconds)
    // Uses the device's time zone, so the same millis can format to different dates on different
    // devices.
    val dateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

    // Format as YYYY-MM-DD
    return "${dateTime.year}-${dateTime.monthNumber.toString().padStart(2, '0')}-${dateTime.dayOfMonth.toString().padStart(2, '0')}"
}

/**
 * Executes [scope] and returns the result, or logs the exception and returns null if one occurs.
 */
fun <R> tryOrNull(scope: () -> R): R? = try {
    // Only Exception is caught, so Errors and other Throwables such as AppException still
    // propagate.
    scope()
} catch (e: Exception) {
    val logger = AppLogger.withTag("tryOrNull")
    // Skips the log call when error severity is filtered out.
    if (logger.config.minSeverity <= Severity.Error) {
        logger.processLog(Severity.Error, logger.tag, "Exception", e)
    }
    null
}
