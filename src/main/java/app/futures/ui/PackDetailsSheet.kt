package app.futures.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.PrimaryButton
import app.banner.SecondaryButton
import app.buysell.LocalBuySellMode
import app.crypto.model.CoinCompositionData
import app.kyc.module.PriorityLevel
import ui2.NumberUtils
import ve.packs.usecase.Previews.BuySellSummary

/**
 * Order summary of a pack buy or sell, in the TDS sheet that the bottom bar's confirm opens:
 * amount, fee, total paid or received and quantity, then each coin's share. Only an eligible account with verified KYC
 * (PriorityLow) can submit; an ineligible one is offered a support ticket, and a buy can go to
 * deposit first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackDetailsSheet(
    packName: String,
    currency: String,
    isEligible: Boolean,
    summary: BuySellSummary,
    coins: List<CoinCompositionData>,
    kycStatus: PriorityLevel,
    sheetState: BuySellSheetState,
    navigateToDeposit: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    onSubmit: () -> Unit,
) {
    // Composed only while the sheet is shown, as the other sheets of the screen are.
    if (!sheetState.tdsSheetState.isVisible) return
    val isBuy = LocalBuySellMode.current.isBuy
    ModalBottomSheet(
        onDismissRequest = { sheetState.hideTdsPriceSheet() },
        sheetState = sheetState.tdsSheetState,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(packName)
            SummaryRow(stringResource(R.string.amount), "${NumberUtils.formatNumberDefaults(summary.total)} $currency")
            // The summary's fees holds the total paid (buy) or received (sell), as FeeSummarySheet reads it; the fee is the
            // part of the amount that buys no coins (buy) or does not reach the user (sell).
            val fee = if (isBuy) summary.total - summary.quantity else summary.total - summary.fees
            SummaryRow(stringResource(R.string.fees), "${NumberUtils.formatNumberDefaults(fee)} $currency")
            SummaryRow(stringResource(if (isBuy) R.string.you_pay_native else R.string.you_get_native), "${NumberUtils.formatNumberDefaults(summary.fees)} $currency")
            SummaryRow(stringResource(R.string.quantity), NumberUtils.formatNumberDefaults(summary.quantity))
            coins.forEach { coin ->
                SummaryRow(
                    "${coin.coinName} (${NumberUtils.formatNumberDefaults(coin.quantity, coin.displayDecimal)} ${coin.coinCode})",
                    "${NumberUtils.formatNumberDefaults(coin.amount)} $currency",
                )
            }
            if (!isEligible) {
                SecondaryButton(text = stringResource(R.string.raise_ticket), onClick = navigateToRaiseTicket)
            } else if (isBuy) {
                SecondaryButton(text = stringResource(R.string.text_deposits), onClick = navigateToDeposit)
            }
            PrimaryButton(
                text = stringResource(if (isBuy) R.string.buy else R.string.sell),
                onClick = {
                    sheetState.hideTdsPriceSheet()
                    onSubmit()
                },
                enabled = isEligible && kycStatus == PriorityLevel.PriorityLow,
            )
        }
    }
}

@Composable
private fun SummaryRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value)
    }
}
