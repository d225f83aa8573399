/*
 * Records the leverage and its enabled flag, then, when a quantity is entered, either recomputes
 * it from the chosen percentage or refreshes the trade book.
 */
package buysell2

import kotlinx.coroutines.launch

class UpdateLeverageCoroutine(
    private val screenState: BuySellScreenState,
    private val leverage: Int?,
    private val enabled: Boolean
) {
    fun run() {
        // A null leverage falls back to the value from getPriceDecimals.
        screenState.leverageInfo.value = Pair(
            leverage ?: screenState.getPriceDecimals(),
            enabled
        )

        if (!screenState.getQuantityInput()?.trim().isNullOrEmpty()) {
            // A value of -1 means no percentage preset, so the typed quantity stands and only the
            // trade book is refreshed.
            if (screenState.percentageSelected.value != -1) {
                screenState.scope.launch {
                    screenState.quantityPercentageUpdate()
                }
            } else screenState.refreshTradeBook()
        }
    }
}
