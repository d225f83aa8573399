package app.fees.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.synenia.DeListCoinUiData
import app.synenia.PackHistoryUiData

/** The delisted coin of a pack (null while the coin is listed). */
val PackHistoryUiData.deListedCoin: DeListCoinUiData? get() = deListCoinData

/**
 * The fee breakdown of [PaymentSheets.showFeeBreakdown] under the names the pack sheet uses:
 * buying wording when [isBought] (its enabled picks the sale's listing wording), [tdsPair] as the
 * extra-charges row (buys only) and the close
 * button while [isBuyFeeHighLight].
 */
@Composable
fun showFeeBreakdown(
    isBought: Boolean,
    tradeAmount: Double,
    feePair: Pair<Double, Double>,
    gstPair: Pair<Double, Double>,
    finalAmount: Double,
    isBuyFeeHighLight: Boolean,
    onDone: () -> Unit,
    quoteCurrency: String,
    modifier: Modifier,
    amountFontSize: Boolean,
    tdsPair: Pair<Double, Double>?,
) = PaymentSheets.showFeeBreakdown(
    !isBought, tradeAmount, feePair, gstPair, finalAmount, isBuyFeeHighLight, onDone, quoteCurrency, modifier,
    amountFontSize, tdsPair,
)

/** [PaymentSheets.showContactUsSheet] for a delisted coin; nothing is shown while it is null. */
@Composable
fun showContactUsSheet(
    deListedCoin: DeListCoinUiData?,
    onContactUs: () -> Unit,
    onDone: () -> Unit,
    quoteCurrency: String,
    modifier: Modifier,
    showTitle: Boolean,
) {
    if (deListedCoin != null) {
        PaymentSheets.showContactUsSheet(deListedCoin, onContactUs, onDone, quoteCurrency, modifier, showTitle)
    }
}
