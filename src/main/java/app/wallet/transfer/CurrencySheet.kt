/*
 * Shows a confirmation sheet that sets the new balance against the previous one, both formatted
 * with formatAmount and tagged with the same currency, above a button that passes the tap to
 * onButtonClick. The sheet holds no state: the caller supplies both balances and decides what
 * confirming does.
 */
package app.wallet.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.util.formatAmount
import app.icon.ColorPalette
import app.selection.BottomSheetContainer
import app.ui.amount.StatusRows

@Composable
fun CurrencySheet(
    updatedBalance: Double,
    oldBalance: Double,
    currency: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this outer column, while the inner container always
    // fills the width.
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetContainer(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            StatusRows.titleWithSubtitle(
                stringResource(R.string.wallet_new_balance),
                subtitle = updatedBalance.formatAmount(),
                iconRes = ColorPalette.iconOne,
                currency = currency,
            )

            StatusRows.titleWithSubtitle(
                stringResource(R.string.wallet_last_balance),
                subtitle = oldBalance.formatAmount(),
                iconRes = ColorPalette.iconTwo,
                currency = currency,
            )
        }

        // The button is always enabled, so it accepts taps whatever the balances are.
        LabeledButton(
            stringResource(R.string.wallet_confirm_exchange),
            onButtonClick,
            enabled = true
        )
    }
}
