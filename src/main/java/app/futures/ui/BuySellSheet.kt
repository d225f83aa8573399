/*
 * Composes four bottom sheets for a buy or sell flow, each driven by one SheetState from the
 * shared BuySellSheetState. Buy versus sell is read from the store's current value. Two remembered
 * visibility flags are passed into the click handlers so those handlers can change which sheet
 * shows.
 */
package app.futures.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.buysell.BuySellStoreHolder
import app.buysell.NavigationClickAction
import app.crypto.model.FeeTdsData
import app.kyc.module.FlowStep
import app.selection.CurrencySheets
import calsaren.DispatchAction
import ve.packs.usecase.Previews.BuySellSummary

@Composable
fun BuySellSheet(
    packName: String,
    currency: String,
    isEditable: Boolean,
    summary: BuySellSummary,
    fee: List<FeeTdsData>,
    bankStatus: FlowStep,
    state: BuySellSheetState,
    navigateToFees: () -> Unit,
    navigateToAddBank: () -> Unit,
    onBuySell: () -> Unit
) {
    // Remembered so the flag survives recomposition, and the same state object is shared with the
    // handlers built below.
    val isAddNewBankSheetShown = remember { mutableStateOf(false) }
    val isMarketSheetShown = remember { mutableStateOf(false) }
    // Built once with no remember keys, so it keeps the state passed on first composition.
    val onAmountChange = remember {
        mutableStateOf(
            AddTPSLSheetState(
                0,
                sheetState = state,
                isMarketSheetShown = isMarketSheetShown,
                isAddNewBankSheetShown = isAddNewBankSheetShown
            )
        )
    }
    // Throws if the store has no current value, so the store must be filled before this composes.
    val isBuy = BuySellStoreHolder.store.current!!.isBuy
    // The same handler object serves both dismiss and confirm.
    CurrencySheets.showConfirmSheet(
        isBuy = isBuy,
        show = isMarketSheetShown.value,
        onDismiss = onAmountChange.value,
        onConfirm = onAmountChange.value,
        sheetState = state.marketSheetState,
        destiCurrency = currency
    )

    FeeTdsSheets.showSheet(
        isBuy = isBuy,
        currency = currency,
        sheetState = state.tdsSheetState,
        feeTdsPriceData = fee,
        isEditable = isEditable,
        tdsPriceClick =navigateToFees  ,
        isTDSPriceClicked = false,

        )

    // Only the second flow step marks the add-bank sheet as loading.
    val isAddNewBankShown = bankStatus == FlowStep.FlowStepSecond
    val addBankClicked = remember(state, navigateToAddBank) { NavigationClickAction(state, navigateToAddBank, 1) }
    BankSheets.showAddBankSheet(
        state.bankSheetState,
        onConfirm = addBankClicked,
        isLoading = isAddNewBankShown
    )

    val cancelClicked = remember(state) {OnFlowAction(0, state, isMarketSheetShown, isAddNewBankSheetShown) }
    // Keyed on onBuySell too, so a new callback rebuilds the action.
    val confirmClicked = remember(state, onBuySell) { DispatchAction(2, state, onBuySell)}

    FeeSummarySheet(
        summary = summary,
        packName = packName,
        currency = currency,
        fee = fee,
        sheetState = state.priceSheetState,
        onInfoClick = cancelClicked,
        onButtonClick = confirmClicked
    )

}
