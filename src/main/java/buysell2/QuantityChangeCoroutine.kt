/*
 * Applies a typed quantity to the screen state: it is stored only when it passes the lot-size
 * decimal check, any chosen percentage is cleared, and non-blank input is parsed, validated and
 * followed by a trade book refresh.
 */
package buysell2

import ui2.isValidDecimal
import app.core.orZeroInt
import ui2.parseDoubleOrZero

class QuantityChangeCoroutine(
    private val value: String,
    private val screenState: BuySellScreenState
) {
    fun run() {
        if (value.isBlank()) {
            screenState.quantityInput.value = ""
        } else {
            val lotSize = screenState.getLotSize().orZeroInt()
            if (value.isValidDecimal(lotSize)) {
                val loSize = screenState.getLotSize()
                val adjustedValue = if (loSize == 0) value.replace(".", "") else value
                screenState.quantityInput.value = adjustedValue
            }
        }

        // This runs on every call, even for rejected input, so a manual edit always drops the
        // percentage preset.
        screenState.percentageSelected.value = -1


        if (value.isNotBlank()) {
            val base = value.parseDoubleOrZero()
            screenState.validateQuantity(base)
            screenState.refreshTradeBook()
        }
    }
}
