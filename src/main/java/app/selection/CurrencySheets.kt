/*
 * Builds bottom sheets that show one message in a full-width column under a close bar, with a
 * button whose secondary click carries the caller's continue action. The confirm sheet and the
 * coin-amount sheet both wrap showActionSheet inside ZBottomSheetNoBar and differ only in how they
 * build the message and the back action. The sheet's own onDismiss goes to ZBottomSheetNoBar,
 * separate from the button and bar callbacks.
 */
package app.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.banner.showNavigationBar
import app.banner.ZBottomSheetNoBar
import app.error.NoOpAction
import app.util.formatAmount

@Composable
internal fun showConfirmSheet(
    showSheet: Boolean,
    allowDismiss: Boolean,
    onDone: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    currency: String,
    modifier: Modifier = Modifier
) {
    ZBottomSheetNoBar(
        onDismiss = onDismiss,
        sheetState = sheetState,
        modifier = modifier,
        content = {
            val label = when {
                // showSheet is checked before allowDismiss, so when both are true the
                // exchange-rate title wins and the stop-paying text is never shown.
                showSheet -> stringResource(R.string.exchangeRate_title, currency)
                // With both flags false the close-app text is used.
                allowDismiss -> stringResource(R.string.PaymentProtocol_NormalPayment_stopPaying)
                else -> stringResource(R.string.PaymentProtocol_NormalPayment_closeApp)
            }
            showActionSheet(label, showDismiss = false, onDismiss = NoOpAction(), continueButtonListener = onDone)
        }
    )
}

/**
 * Lays out the close bar above an ActionButton that shows message as its subtitle; only the
 * secondary click does anything.
 */
@Composable
internal fun showActionSheet(
    message: String,
    showDismiss: Boolean,
    onDismiss: () -> Unit,
    continueButtonListener: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // The back action is enabled only when showDismiss is true, so the confirm sheet, which
        // passes false, has no working back action.
        showNavigationBar(
            title = stringResource(R.string.Button_close),
            backEnabled = showDismiss,
            onBackClick = onDismiss
        )
        // The primary click is a no-op, so continueButtonListener runs only through the secondary
        // click.
        ActionButton(
            labelRes = R.drawable.ic_activity_stop_black_24dp,
            null,
            subtitle = message,
            null,
            contentDescription = stringResource(R.string.Button_ok),
            primaryClick = NoOpAction(),
            secondaryClick = continueButtonListener
        )
    }
}

@Composable
internal fun showCoinAmountSheet(
    isVisible: Boolean,
    amount: Double,
    decimals: Int,
    coinCode: String,
    currency: String,
    onDone: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onCancel: (() -> Unit)? = null
) {
    // The bar's back action uses onCancel when given and otherwise falls back to onDone, so
    // without onCancel, back and continue do the same thing.
    ZBottomSheetNoBar(
        onDismiss = onDismiss,
        sheetState = sheetState,
        modifier = modifier,
        content = {
            val exchangeText = if (isVisible) {
                // When isVisible is true, the formatted amount followed by a space and the
                // currency fills the first placeholder and coinCode the second, for example "1.50
                // USD" then "BTC".
                stringResource(R.string.Confirmation_title, "${formatAmount(amount, decimals)} $currency", coinCode)
            } else {
                // When isVisible is false, the same two arguments are passed in swapped order.
                stringResource(R.string.Confirmation_title, coinCode, "${formatAmount(amount, decimals)} $currency")
            }
            val dismissListener = onCancel ?: onDone
            showActionSheet(exchangeText, showDismiss = true, onDismiss = dismissListener, continueButtonListener = onDone)
        }
    )
}

/** The sheets above under the names the buy/sell sheets call them by. */
internal object CurrencySheets {
    /** showConfirmSheet for the market-value sheet: [isBuy] picks the exchange-rate title, [show] the stop-paying text. */
    @Composable
    fun showConfirmSheet(
        isBuy: Boolean,
        show: Boolean,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        sheetState: SheetState,
        destiCurrency: String,
    ) = app.selection.showConfirmSheet(isBuy, show, onDismiss, onConfirm, sheetState, destiCurrency)
}
