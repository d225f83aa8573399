package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * BigDecimal formatting for the exchange screens. Values come as BigDecimal, numbers or text
 * (grouping commas and spaces are dropped); the flag asks for thousands separators. Text output
 * uses dots and commas whatever the locale, so ungrouped text parses back.
 */
object NumberFormatter {
    /** BigDecimal.ROUND_HALF_UP, the scale mode the trade amounts use. */
    const val roundingMode = 4

    private fun toBig(value: Any?): BigDecimal? = when (value) {
        null -> null
        is BigDecimal -> value
        is Number -> value.toString().toBigDecimalOrNull()
        else -> value.toString().replace(",", "").replace(Regex("\\s"), "").toBigDecimalOrNull()
    }

    private fun text(value: BigDecimal, decimals: Int, grouping: Boolean, mode: RoundingMode = RoundingMode.HALF_UP): String {
        val scaled = value.setScale(decimals.coerceAtLeast(0), mode)
        if (!grouping) return scaled.toPlainString()
        val pattern = if (scaled.scale() > 0) "#,##0." + "0".repeat(scaled.scale()) else "#,##0"
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(scaled)
    }

    /** The value to decimals places, or "" when there is no number. */
    @JvmStatic
    @JvmOverloads
    fun format(value: Any?, decimals: Int = 2, grouping: Boolean = false): String =
        toBig(value)?.let { text(it, decimals, grouping) } ?: ""

    /** The amount as typed in the pair's denomination; the rate is not applied. */
    @JvmStatic
    fun format(value: Any?, rate: BigDecimal?, decimals: Int, grouping: Boolean): String = format(value, decimals, grouping)

    @JvmStatic fun formatDecimal(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatDisplay(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatDisplayAmount(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatFixed(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatFees(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatPrice(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatCurrency(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatAmount(value: Any?, decimals: Int, grouping: Boolean) = format(value, decimals, grouping)
    @JvmStatic fun formatWithPrecision(value: Any?, decimals: Int) = format(value, decimals, false)
    @JvmStatic fun autoFormat(value: Any?, decimals: Int) = format(value, decimals, false)
    @JvmStatic fun formatDecimals(value: Any?, decimals: Int) = format(value, decimals, false)

    /** Like format, but null when there is no number. */
    @JvmStatic
    fun formatNumber(value: Any?, decimals: Int, grouping: Boolean): String? = toBig(value)?.let { text(it, decimals, grouping) }

    /** The amount cut to its own decimals, then to the display decimals unless those are negative. */
    @JvmStatic
    fun formatAmount(value: Any?, decimals: Int, displayDecimals: Int): BigDecimal {
        val scaled = scale(value, decimals)
        return if (displayDecimals < 0) scaled else scaled.setScale(displayDecimals, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun scale(value: Any?, decimals: Int): BigDecimal =
        (toBig(value) ?: BigDecimal.ZERO).setScale(decimals.coerceAtLeast(0), RoundingMode.HALF_UP)

    @JvmStatic fun scaleValue(value: Any?, decimals: Int) = scale(value, decimals)

    /** A negative mode rounds down, so a balance is never shown above what is held. */
    @JvmStatic
    fun scaleWithMode(value: Any?, decimals: Int, mode: Int): BigDecimal =
        (toBig(value) ?: BigDecimal.ZERO).setScale(decimals.coerceAtLeast(0), if (mode < 0) RoundingMode.DOWN else RoundingMode.valueOf(mode))

    @JvmStatic
    fun scaleForDisplay(value: Any?, decimals: Int, displayDecimals: Int): BigDecimal =
        scaleWithMode(value, decimals, -1).setScale(displayDecimals.coerceAtLeast(0), RoundingMode.DOWN)

    @JvmStatic
    fun convertMonetaryToVolumeForDisplay(value: Any?, decimals: Int, displayDecimals: Int) =
        scaleForDisplay(value, decimals, displayDecimals)

    /** value / rate to decimals places; rounded down when asked (quantities), else half up. */
    @JvmStatic
    fun convertAmount(value: Any?, rate: BigDecimal?, decimals: Int, roundDown: Boolean): String {
        val amount = toBig(value) ?: return ""
        if (rate == null || rate.signum() == 0) return ""
        return amount.divide(rate, decimals.coerceAtLeast(0), if (roundDown) RoundingMode.DOWN else RoundingMode.HALF_UP).toPlainString()
    }

    /** value * rate to decimals places. */
    @JvmStatic
    fun multiplyScaled(value: Any?, rate: BigDecimal?, decimals: Int): BigDecimal =
        (toBig(value) ?: BigDecimal.ZERO).multiply(rate ?: BigDecimal.ZERO).setScale(decimals.coerceAtLeast(0), RoundingMode.HALF_UP)

    @JvmStatic fun convert(value: Any?, rate: BigDecimal?, decimals: Int) = multiplyScaled(value, rate, decimals)
    @JvmStatic fun convertWithRate(value: Any?, rate: BigDecimal?, decimals: Int) = multiplyScaled(value, rate, decimals)

    /** The quantity: the amount itself when it already is one, else the amount at the price. */
    @JvmStatic
    fun computeOtherAmount(amount: Any?, decimals: Int, price: Any?, isQuantity: Boolean): String =
        if (isQuantity) scaleWithMode(amount, decimals, -1).toPlainString()
        else convertAmount(amount, toBig(price), decimals, true).ifEmpty { "0" }

    /** fee percent of amount. */
    @JvmStatic
    fun calculateFee(amount: BigDecimal?, feePercent: Double, decimals: Int): BigDecimal =
        (amount ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(feePercent))
            .divide(BigDecimal(100), decimals.coerceAtLeast(0), RoundingMode.HALF_UP)
}
