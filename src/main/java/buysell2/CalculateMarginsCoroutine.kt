/*
 * Recomputes three outputs from the shared screen state: totalProfit, profitPercent and
 * marginCost. Each one is marginRatio × totalValue × a base price ÷ the first component of the
 * leverage info. The base is the smaller of quantityValue and price for the first output, the
 * larger for the second, and price itself for the third. The call returns with all three unchanged
 * when the quantity text is blank or the leverage is zero.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils

/** Recomputes the three margin values once a quantity has been entered. */
class CalculateMarginsCoroutine(val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val quantityInput = state.getQuantityInput()
        val trimmed = quantityInput?.trim()
        // A null or whitespace-only quantity ends the call before anything is read or written.
        if (trimmed.isNullOrEmpty()) {
            return
        }
        // Without a selected leverage the three outputs also keep their previous values.
        if (NumberUtils.orZero(state.getLeverageInfo()?.first).toDouble() == 0.0) {
            return
        }
        val totalValue = state.getTotalValue()
        val quantityValue = state.getQuantityValue()
        val price = NumberUtils.orZeroDouble(state.price)
        // Example: totalValue 2, quantityValue 100, price 120, marginRatio 0.5, leverage 10 gives
        // base 200, margin 100 and totalProfit 10. Equal values take quantityValue.
        val lowerBase = totalValue * (if (quantityValue > price) price else quantityValue)
        val lowerMargin = state.getMarginRatio() * lowerBase
        state.totalProfit.doubleValue = lowerMargin / NumberUtils.orZero(state.getLeverageInfo()?.first)

        val totalValue2 = state.getTotalValue()
        val quantityValue2 = state.getQuantityValue()
        val price2 = NumberUtils.orZeroDouble(state.price)
        // The same inputs give base 240 and profitPercent 12, because 120 is the larger price.
        val upperBase = totalValue2 * (if (quantityValue2 < price2) price2 else quantityValue2)
        val upperMargin = state.getMarginRatio() * upperBase
        state.profitPercent.doubleValue = upperMargin / NumberUtils.orZero(state.getLeverageInfo()?.first)

        val price3 = NumberUtils.orZeroDouble(state.price)
        // With the example inputs, base 240 also gives marginCost 12.
        val priceBase = state.getTotalValue() * price3
        val priceMargin = state.getMarginRatio() * priceBase
        state.marginCost.doubleValue = priceMargin / NumberUtils.orZero(state.getLeverageInfo()?.first)
    }
}
