/*
 * Applies edited loss text to sellTotalInput. Blank text clears it, and text accepted at the value
 * precision is stored. Other text is dropped, and the old value stays.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils
import ui2.StringUtils

class OnLossChangeCoroutine(val text: String, val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (text.isBlank()) {
            state.sellTotalInput.value = ""
        } else if (StringUtils.isValidDecimal(NumberUtils.orZeroInt(state.getValuePrecision()), text)) {
            val precision = state.getValuePrecision()
            // At precision 0 the dots are removed, so "12." is stored as "12".
            state.sellTotalInput.value = if (precision != null && precision == 0) text.replace(".", "") else text
        }
    }
}
