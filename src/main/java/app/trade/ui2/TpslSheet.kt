/*
 * Composable that stacks a position summary card above a take-profit/stop-loss sheet in a
 * top-aligned column, with fixed spacers around the card. It builds a trading-pair label, passes
 * quantity and price bounds to the card, and hands callbacks, both UI states and the pager state
 * to the sheet. It keeps no state; the caller owns the pager and UI states.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.spacerWidth
import app.futures.enums.PositionDirection
import app.trade.ui2.PositionSummaryCard
import app.trade.ui2.TpSlSheet
import com.ralrevik.feature.future.transactions.position.bottomsheet.addtpsl.PositionUiState

@Composable
fun tpslSheet(
    minQuantity:Double,
    maxQuantity:Double,
    minPrice:Double,
    maxPrice:Double,
    quantityScale:Int,
    priceScale: Int,
    stepSize:Double,
    tickSize:Double,
    onTabSelect: (Int) -> Unit,
    coin: String,
    availableQuantity: Pair<Double,Double>,
    currency:String,
    onAddMaxClick:()->Unit,
    onPriceChange: (String) -> Unit,
    onQuantityChange: (String) -> Unit,
    stopLossUiState: PositionUiState,
    takeProfitUiState: PositionUiState,
    pagerState: PagerState,
    positionType:PositionDirection,
    modifier: Modifier = Modifier
) {

    // Only this outer column takes the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        spacerWidth(20f)
        // For example, coin "BTC" and currency "USDT" give "BTC/USDT".
        val pair="$coin/$currency"
        // The card gets a new Modifier with 16 dp horizontal padding, so the caller's modifier is
        // not applied a second time.
        PositionSummaryCard(pair,currency,coin,minQuantity,maxQuantity,minPrice,maxPrice,quantityScale,positionType,modifier = Modifier.padding(horizontal = 16.dp))
        spacerWidth(20f)
        // The sheet gets the callbacks unchanged, so tab, price, quantity and add-max events go
        // straight back to the caller.
        TpSlSheet(selectedTab = priceScale,
            onTabSelect = onTabSelect,
            coin = coin,
            availableQuantity = availableQuantity,
            currency = currency,
            markPrice = stepSize,
            lastPrice = tickSize,
            onAddMaxClick = onAddMaxClick,
            onPriceChange = onPriceChange,
            onQuantityChange = onQuantityChange,
            stopLossUiState = stopLossUiState,
            takeProfitUiState = takeProfitUiState,
            pagerState = pagerState)

    }

}
