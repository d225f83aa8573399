package buysell2

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils

/** Copies the current price into the price input and validates it. */
class OnMarkClickCoroutine(val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A missing price becomes 0.
        val price = NumberUtils.orZeroDouble(state.price)
        state.priceInput.value = NumberUtils.formatWithRounding(price, NumberUtils.orZeroInt(state.getValuePrecision()), null, 6)
        // Validates the value read back after formatting, not the raw price.
        state.validatePrice(NumberUtils.parseDoubleOrZero(state.getPriceInput()))
    }
}
