/*
 * Handles edited price text the same way as the loss handler, but into priceInput. It then
 * validates any non-blank text and refreshes the trade book.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils
import ui2.StringUtils

class OnPriceChangeCoroutine(val text: String, val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (text.isBlank()) {
            state.priceInput.value = ""
        } else if (StringUtils.isValidDecimal(NumberUtils.orZeroInt(state.getValuePrecision()), text)) {
            val precision = state.getValuePrecision()
            state.priceInput.value = if (precision == null || precision != 0) text else text.replace(".", "")
        }
        if (!text.isBlank()) {
            // Validation parses the raw text, not the stored value. It also runs when
            // isValidDecimal rejected the text and priceInput kept its old value.
            state.validatePrice(NumberUtils.parseDoubleOrZero(text))
        }
        // The trade book is refreshed on every call, even for blank text.
        state.refreshTradeBook()
    }
}
