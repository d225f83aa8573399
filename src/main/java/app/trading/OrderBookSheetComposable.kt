package app.trading

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo

/**
 * The full order book sheet: calls the compiled showSheet with the remembered default shimmer and
 * sheet state (default bits 4096 and 8192).
 */
@Composable
fun OrderBookSheet(
    sheetState: SheetState,
    pagerState: PagerState,
    quoteAsset: String,
    baseAsset: String,
    pricePrecision: Int,
    qtyPrecision: Int,
    asks: List<OrderBookUIInfo>,
    bids: List<OrderBookUIInfo>,
    tradesList: List<TradesUIInfo>,
    onTabSelect: (Int) -> Unit,
    onSheetClick: () -> Unit,
    modifier: Modifier = Modifier,
) = showSheet(
    sheetState, pagerState, quoteAsset, baseAsset, pricePrecision, qtyPrecision, asks, bids, tradesList,
    onTabSelect, onSheetClick, modifier
)
