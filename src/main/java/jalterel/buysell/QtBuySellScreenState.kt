/*
 * Gathers the buy/sell screen's bottom-sheet states and its four order states (market buy/sell,
 * limit buy/sell) into one object. refreshQuotes copies the current selectedQuote into those
 * states, so it has to run after selectedQuote is set. The sheet helpers launch on the given scope
 * because SheetState show and hide are suspend functions. resetForm clears what the user typed in
 * every order state.
 */
package jalterel.buysell

import android.content.Context
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import jalteRel.QuotePairInfo
import ui2.OrderSide
import ui2.orZeroDouble

class QtBuySellScreenState(
    val scaffoldState: ScaffoldState,
    val scope: CoroutineScope,
    val summarySheetState: SheetState,
    val marketSheetState: SheetState,
    val limitSheetState: SheetState,
    val feeSheetState: SheetState,
    val noInternetSheet: SheetState,
    val marketBuyState: OrderViewModel,
    val marketSellState: OrderViewModel,
    val limitSellState: LimitScreenState,
    val limitBuyState: LimitScreenState,
    val context: Context,
) {

    /**
     * Starts on Buy. The type is nullable, so a caller can clear the side.
     */
    var selectedSide: OrderSide? = OrderSide.Buy

    var selectedQuote: QuotePairInfo.PairPricing? = null

    /**
     * Buy-side states get the quote's buyPrice and sell-side states get its sellPrice. A null
     * quote still goes through orZeroDouble, so no update is skipped.
     */
    fun refreshQuotes() {
        limitBuyState.updateTotals(
            selectedQuote?.buyPrice.orZeroDouble()
        )

        limitSellState.updateTotals(
            selectedQuote?.sellPrice.orZeroDouble()
        )

        // Market states get the rate written straight into their backing field. Limit states
        // recompute through updateTotals instead.
        marketBuyState._rate.value = selectedQuote?.buyPrice.orZeroDouble()
        marketSellState._rate.value = selectedQuote?.sellPrice.orZeroDouble()

    }


    // ---------- SHEET HELPERS ----------

    fun toggleSummarySheet(open: Boolean) {
        // The call returns right away, before the sheet animation ends.
        scope.launch {
            if (open) summarySheetState.show() else summarySheetState.hide()
        }
    }

    fun hideAllSheet() {
        // All of these run in one coroutine, and each hide suspends until its animation finishes,
        // so the sheets close one after another in this order. noInternetSheet is not touched.
        scope.launch {
            summarySheetState.hide()
            limitSheetState.hide()
            feeSheetState.hide()
            marketSheetState.hide()
        }
    }

    fun showFee() {
        scope.launch {
            feeSheetState.show()
        }
    }

    fun toggleInternetSheet(open: Boolean) {
        scope.launch {
            if (open) noInternetSheet.show()
            else noInternetSheet.hide()
        }
    }

    fun toggleLimitSheet(open: Boolean) {
        scope.launch {
            if (open) limitSheetState.show()
            else limitSheetState.hide()
        }
    }

    fun toggleMarketSheet(open: Boolean) {
        scope.launch {
            if (open) marketSheetState.show()
            else marketSheetState.hide()
        }
    }

    // ---------- RESET ----------

    fun resetForm() {
        // Market states clear the amount and also reset the error and submit flags directly. Limit
        // states clear both amount and quantity and set an empty validation list. selectedSide and
        // selectedQuote keep their values.
        marketBuyState.apply {
            onAmountChanged("")
            _errorMessage.value = ""
            _canSubmit.value = false
        }

        marketSellState.apply {
            onAmountChanged("")
            _errorMessage.value = ""
            _canSubmit.value = false
        }

        limitBuyState.apply {
            onAmountUpdate("")
            onQuantityUpdate("")
            setValidations(emptyList())
        }

        limitSellState.apply {
            onAmountUpdate("")
            onQuantityUpdate("")
            setValidations(emptyList())
        }
    }

}
