/*
 * Clears the order form: price, quantity, totals and their errors become null, the percentage
 * choice becomes -1, margin and profit figures become zero, and the sheet collapses.
 */
package buysell2

import app.ui.amount.ExpansionState

class ResetValuesCoroutine(
    private val screenState: BuySellScreenState
) {
    fun run() {
        screenState.priceInput.value = null
        screenState.priceError.value = null
        screenState.quantityInput.value = null
        screenState.percentageSelected.value = -1
        screenState.buyTotalInput.value = null
        screenState.sellTotalInput.value = null
        screenState.quantityError.value = null

        screenState.marginValues.value = Triple(0.0, 0.0, 0.0)

        screenState.sheetTargetState.value = ExpansionState.Collapsed

        screenState.totalProfit.value = 0.0
        screenState.profitPercent.value = 0.0
        screenState.marginCost.value = 0.0
    }
}
