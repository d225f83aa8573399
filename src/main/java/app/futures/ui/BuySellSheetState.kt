package app.futures.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SheetState is an experimental Material3 API, so this opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BuySellSheetState(
    val marketSheetState: SheetState,
    val tdsSheetState: SheetState,
    val bankSheetState: SheetState,
    val priceSheetState: SheetState,
    val scope: CoroutineScope
) {
    val tdsRate = mutableStateOf(0.00)
    /**
     * SheetState.show and hide are suspending animations, so each method launches on scope and
     * returns before the sheet has moved.
     */
    fun hideMarketValueSheet() {
        scope.launch {
            marketSheetState.hide()
        }
    }

    fun showMarketValueSheet() {
        scope.launch {
            marketSheetState.show()
        }
    }

    fun showPriceSheet() {
        scope.launch {
            priceSheetState.show()
        }
    }

    fun hidePriceSheet() {
        scope.launch {
            priceSheetState.hide()
        }
    }

    fun hideBankSheet() {
        scope.launch {
            bankSheetState.hide()
        }
    }

    fun showBankSheet() {
        scope.launch {
            bankSheetState.show()
        }
    }

    fun showTdsPriceSheet() {
        scope.launch {
            tdsSheetState.show()
        }
    }

    fun hideTdsPriceSheet() {
        scope.launch {
            tdsSheetState.hide()
        }
    }

    /** Opens the market-value sheet fully; suspends until the sheet has moved. */
    suspend fun expandMarketValueSheet() {
        marketSheetState.expand()
    }

    /** Opens the fee (TDS) details sheet; suspends until the sheet has moved. */
    suspend fun showFeeDetailsSheet() {
        tdsSheetState.show()
    }

    /** Opens the bank sheet fully; suspends until the sheet has moved. */
    suspend fun expandBankSheet() {
        bankSheetState.expand()
    }
}
