package numbers

import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

/** value rounded half-up to precision decimals. */
fun roundToPrecision(precision: Int, value: Double): Double =
    BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toDouble()

/** This amount cut (not rounded) to [scale] decimals, as the balances are shown. */
fun BigDecimal.scaleTo(scale: Int): BigDecimal = setScale(scale, RoundingMode.DOWN)
