/*
 * Fills a lazy list with the pair detail layout, in order: a spacer, the chart toggle, the chart
 * and stats summary, a second spacer, and a sticky header for the pair panel.
 */
package app.util2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.banner.spacerWidth
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import future.listing.flow.PairUiState
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import transactions.TransactionHistoryViewModel

/**
 * Called from inside a lazy list's content block. The order of the item calls is the order on
 * screen.
 */
fun LazyListScope.LazyColumnContent(
    screenState: FPairDetailScreenState,
    priceMapState: State<Map<String, PriceInfo>>,
    marketPriceState: State<MarketPrice?>,
    tickerState: State<FSSymbolTickerData?>,
    pairState: PairUiState,
    navToChart: () -> Unit,
    density: Density,
    transactionVm: TransactionHistoryViewModel,
    masterVm: FutureMasterViewModel,
    pairVm: FPairVM,
    walletVM: FWalletViewModel,
    navToTransaction: () -> Unit,
    boxScope: BoxWithConstraintsScope,
) {
    item { spacerWidth(12f) }

    item {
        ChartToggleItemContent(screenState)
    }

    // navToChart is passed in as onRefresh, and SummaryItemContent then hands it to ChartPager as
    // navToChart, so this callback only navigates.
    item {
        SummaryItemContent(
            screenState = screenState,
            priceMapState = priceMapState,
            marketPriceState = marketPriceState,
            tickerState = tickerState,
            pairState = pairState,
            onRefresh = navToChart
        )
    }

    item { spacerWidth(8f) }

    // stickyHeader keeps this item pinned at the top while later items scroll. PairStickyHeader
    // returns a function that must be called with this header's item scope to render.
    stickyHeader {
        PairStickyHeader(
            boxConstraints = boxScope,
            density = density,
            masterVm = masterVm,
            transactionVm = transactionVm,
            pairVm = pairVm,
            walletVM = walletVM,
            navToTransaction = navToTransaction
        )(this)
    }
}
