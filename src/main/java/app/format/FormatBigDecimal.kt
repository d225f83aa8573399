package app.format

import formatting.NumberFormatter
import java.math.BigDecimal

/** This amount rounded to [scale] decimal places with the trade amounts' rounding (half-up). */
fun BigDecimal.formatBigDecimal(scale: Int): BigDecimal = setScale(scale.coerceAtLeast(0), NumberFormatter.roundingMode)
