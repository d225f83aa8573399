/*
 * Sets up the state for a pair. It stores the pair, launches the quantity-sheet setup in the
 * state's scope, copies the notional and maximum quantities from matching filters into the state's
 * limits, and sets the leverage info from the price decimals with the flag false.
 */
package buysell2

import account.data.PairData
import account.data.PairFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stores the selected pair, reads its limits from the filters and resets the leverage. */
class InitStateCoroutine(val state: BuySellScreenState, val pairDetails: PairData?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.selectedInstrument.value = pairDetails
        // The pair is stored first, so the launched sheet setup reads the new instrument.
        state.scope.launch(block = InitQuantitySheetCoroutine(state))
        // A null pair or filter list leaves the limits as they were. A later filter of the same
        // kind overwrites an earlier one, and other filter kinds are ignored.
        pairDetails?.filters?.forEach { pairFilter ->
            if (pairFilter is PairFilter.MinNotation) {
                state.minAmount = pairFilter.notional
            } else if (pairFilter is PairFilter.LimitQuantitySize) {
                state.maxPriceLimit = pairFilter.maxQty
            } else if (pairFilter is PairFilter.MarketQuantitySize) {
                state.maxAmountLimit = pairFilter.maxQty
            }
        }
        // The false flag makes the leverage dropdown show the info snackbar instead of the sheet.
        state.leverageInfo.value = Pair(state.getPriceDecimals(), false)
    }
}
