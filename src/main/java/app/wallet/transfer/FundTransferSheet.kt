/*
 * Renders a money-transfer bottom sheet whose contents come from a shared FundTransferSheetState.
 * FundTransferSheet puts FundTransferForm inside a sheet whose visibility follows sheetVisible.
 * FundTransferForm shows either a processing summary or the editable transfer section, depending
 * on processing. User input flows back into the state through its onAmountChange,
 * onPercentageSelected and onToggleClick handlers. The transfer button only calls the caller's
 * onTransferClick.
 */
package app.wallet.transfer

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ZBottomSheetNoBar
import app.futures.enums.TransferType
import app.ui.section.TitledSection
import app.util.formatAmount

@Composable
fun FundTransferSheet(
    state: FundTransferSheetState,
    balance: Double?,
    amountValue: Double,
    rate: Double,
    navigateToDeposit: () -> Unit,
    onTransferClick: () -> Unit,
    enabled: Boolean
) {
    // Dismissing clears every input field and returns the mode to DEPOSIT, so the sheet reopens as
    // an empty deposit form. Balance, limits and decimalPlaces are left as they were.
    ZBottomSheetNoBar(
        visible = state.sheetVisible.value,
        onDismiss = {
            state.sheetVisible.value = false
            state.processing.value = false
            state.amount.value = ""
            state.setError(null)
            state.selectedPercentage.intValue = 0
            state.amountValid.value = false
            state.mode.value = TransferType.DEPOSIT
        }
    ) {
        FundTransferForm(
            state = state,
            balance = balance,
            amountValue = amountValue,
            rate = rate,
            navigateToDeposit = navigateToDeposit,
            onTransferClick = onTransferClick,
            modifier = Modifier.animateContentSize(),
            enabled = enabled
        )
    }
}

@Composable
fun FundTransferForm(
    enabled: Boolean,
    balance: Double?,
    amountValue: Double,
    rate: Double,
    state: FundTransferSheetState,
    navigateToDeposit: () -> Unit,
    onTransferClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The close button only hides the sheet, unlike the dismiss handler, so the amount, error and
    // mode survive and reappear the next time the sheet is shown.
    TitledSection(
        title = if (state.processing.value) stringResource(R.string.processing_your_transfer)
        else stringResource(R.string.transfer_title, state.currency),
        modifier = modifier,
        isLoading = state.processing.value,
        onCloseClick = { state.sheetVisible.value = false }
    ) {
        // While a transfer is processing the summary is shown instead of the form
        if (state.processing.value) {
            CurrencySheet(
                updatedBalance = amountValue,
                oldBalance = rate,
                currency = state.currency,
                onButtonClick = { state.sheetVisible.value = false }
            )
        } else {
            // In DEPOSIT mode the displayed balance is the caller's nullable balance argument. In
            // WITHDRAW mode it is the state's own balance, which applyUiState filled from
            // withdrawalBalance.
            WalletTransferSection(
                currentBalance = (
                    if (state.getMode() == TransferType.DEPOSIT) balance else state.balance.doubleValue
                ).formatAmount(state.decimalPlaces.intValue),
                isWithdraw = state.getMode() == TransferType.WITHDRAW,
                amountText = state.amount.value,
                decimalPlaces = state.decimalPlaces.intValue,
                selectedCurrency = state.currency,
                mode = state.getMode(),
                error = state.error.value,
                amountValid = state.amountValid.value,
                inputEnabled = state.inputEnabled.value,
                selectedPercentage = state.selectedPercentage.intValue,
                onPercentageSelected = { percentage -> state.onPercentageSelected(percentage) },
                onFlashSwapClick = onTransferClick,
                onClose = { state.sheetVisible.value = false },
                onToggle = { state.onToggleClick() },
                onDepositClick = navigateToDeposit,
                onAmountChange = state::onAmountChange,
                bonusEnabled = enabled
            )
        }
    }
}
