package app.futures.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the market-value sheet of BuySellSheet (its dismiss and its confirm): hides the sheet and
 * clears the shown flag. [variant] 0 is the only one used.
 */
class AddTPSLSheetState(
    private val variant: Int,
    private val sheetState: BuySellSheetState,
    private val isMarketSheetShown: MutableState<Boolean>,
    private val isAddNewBankSheetShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        require(variant == 0) { "unknown variant $variant" }
        isMarketSheetShown.value = false
        sheetState.hideMarketValueSheet()
    }
}

/**
 * The info click of the fee summary: opens the market-value sheet and sets the shown flag.
 * [variant] 0 is the only one used.
 */
class OnFlowAction(
    private val variant: Int,
    private val sheetState: BuySellSheetState,
    private val isMarketSheetShown: MutableState<Boolean>,
    private val isAddNewBankSheetShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        require(variant == 0) { "unknown variant $variant" }
        isMarketSheetShown.value = true
        sheetState.showMarketValueSheet()
    }
}
