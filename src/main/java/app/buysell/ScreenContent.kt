/*
 * Captures every BuySellContent argument so the call can be made later from a parameterless
 * object.
 */
package app.buysell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.model.CoinCompositionData
import app.trade.TradeData.BasicInfo

internal class ScreenContent(
    val state: BuySellScreenState,
    val isBuy: Boolean,
    val basicInfo: BasicInfo?,
    val fee: List<Any>,
    val coins: List<CoinCompositionData>,
    val onBalanceClick: () -> Unit,
    val showMarketValue: () -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Forwards the stored modifier, unlike previewContent, which relies on the default.
        BuySellContent(
            state = state,
            isBuy = isBuy,
            basicInfo = basicInfo,
            fee = fee,
            coins = coins,
            onBalanceClick = onBalanceClick,
            showMarketValue = showMarketValue,
            modifier = modifier
        )
    }
}
