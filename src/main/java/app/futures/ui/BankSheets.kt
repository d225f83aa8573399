package app.futures.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.LabeledButton
import app.banner.VerticalSpacer
import app.banner.ZBottomSheetWithHeader
import app.theme2.StyleLocal.localStyle

/** The bank sheets of the buy/sell flow. */
object BankSheets {
    /**
     * Asks the user to link a bank account; [onConfirm] goes to add one. The button is disabled
     * while [isLoading] (the bank step is in progress). Shown only while [sheetState] is visible.
     */
    @Composable
    fun showAddBankSheet(sheetState: SheetState, onConfirm: () -> Unit, isLoading: Boolean) {
        ZBottomSheetWithHeader(sheetState, stringResource(R.string.str_add_bank_success)) {
            Text(
                stringResource(R.string.link_your_bank_account_to_continue_trading_and_keep_your_funds_secure),
                color = localStyle.current.colors.text.secondary,
                style = localStyle.current.typography.body,
            )
            VerticalSpacer(20)
            LabeledButton(
                text = stringResource(R.string.go_to_bank),
                onClick = onConfirm,
                enabled = !isLoading,
                fullWidth = true,
            )
        }
    }
}
