/*
 * Builds a lazy-list item that draws a coin card, taking icon, codes and price precision from the
 * coin and price and percentage change from the UI state's price info. The card shows the buy
 * price when the side is Buy and the sell price otherwise; both stay null until price info exists.
 * dismiss(enabled = false) is applied only while limit orders are disabled.
 */
package jalterel.buysell

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.amount.coinCard
import app.ui.util.applyIf
import com.ralrevik.core.db.objects.ZInstantCoin
import ui.shimmer.ShimmerState
import ui2.OrderSide

internal fun CoinRowContent(
    coin: ZInstantCoin,
    state: QtBuySellUiState,
    shimmerState: ShimmerState,
): @Composable LazyItemScope.() -> Unit = {
    coinCard(
        iconUrl = coin.getCoinIcon(),
        coinCode = coin.getTradeCurrency(),
        price = if (state.side is OrderSide.Buy)
            state.priceInfo?.buyPrice
        else
            state.priceInfo?.sellPrice,
        percentageChange = state.priceInfo?.percentage,
        quoteCurrency = coin.getQuoteCurrency(),
        pricePrecision = coin.getPricePrecision(),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 4.dp)
            .applyIf(
                condition = !state.isLimitEnabled,
                modifier = { dismiss(enabled = false) },
            ),
        shimmerState = shimmerState,
    )
}
