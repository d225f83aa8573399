package app.cyravio.buy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.ui.showProfitCard
import app.synenia.MyPackUiData

/**
 * One held pack as a profit card (invested, current and P&L value in the given currency, the labels' order).
 * A tap hands the pack's id, as the detail route's string argument, to onPackDetail.
 */
@Composable
fun CryptoPackCard(pack: MyPackUiData, currency: String, onPackDetail: (String) -> Unit, modifier: Modifier = Modifier) {
    showProfitCard(
        title = pack.packName,
        profitStatus = pack.getTrend(),
        acquisitionRate = pack.investedValue,
        buyRate = pack.currentValue,
        sellRate = pack.pnlValue,
        quantity = pack.percentage,
        onClick = { onPackDetail(pack.id.toString()) },
        currency = currency,
        modifier = modifier
    )
}
