package app.util2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.report.ChartPager
import future.listing.flow.PairUiState
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo

// --- Summary Item (Chart/Stats) ---
@Composable
fun LazyItemScope.SummaryItemContent(
    screenState: FPairDetailScreenState,
    priceMapState: State<Map<String, PriceInfo>>,
    marketPriceState: State<MarketPrice?>,
    tickerState: State<FSSymbolTickerData?>,
    pairState: PairUiState,
    onRefresh: () -> Unit
) {
    // READS STATE inside the Item
    ChartPager(
        screenState = screenState,
        priceMapState = priceMapState,
        marketPriceState = marketPriceState,
        tickerState = tickerState,
        pairState = pairState,
        navToChart = onRefresh,
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp)
    )
}
