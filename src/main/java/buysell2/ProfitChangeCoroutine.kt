/*
 * Filters a typed total into the buy total input: blank input clears it, and only input passing
 * the decimal check for the value precision is stored.
 */
package buysell2

import ui2.isValidDecimal
import app.core.orZeroInt

class ProfitChangeCoroutine(
    private val value: String,
    private val screenState: BuySellScreenState
) {
    fun run() {
        if (value.isBlank()) {
            screenState.buyTotalInput.value = ""
            return
        }
        val valueDecimals = screenState.getValuePrecision().orZeroInt()
        // Input that fails the check is dropped, so the previous total stays.
        if (value.isValidDecimal(valueDecimals)) {
            val precision = screenState.getValuePrecision()
            // With precision 0 every dot is removed before storing, e.g. "12." becomes "12".
            val adjustedValue = if (precision == 0) value.replace(".", "") else value
            screenState.buyTotalInput.value = adjustedValue
        }
    }
}
