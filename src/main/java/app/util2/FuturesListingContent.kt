/*
 * Serves as the composable entry point for the futures pair listing. It takes the view models,
 * screen state, live price, market and ticker states, and the navigation callbacks from its
 * caller. It then passes all of them unchanged to PairListingScreen, so it holds no state and
 * makes no decisions of its own.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import future.listing.flow.PairUiState
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import transactions.TransactionHistoryViewModel

/**
 * The price, market price and ticker values are passed as State holders, not plain values, so
 * reading them happens further down.
 */
@Composable
fun FuturesListingContent(
    transactionVm: TransactionHistoryViewModel,
    masterVm: FutureMasterViewModel,
    pairVm: FPairVM,
    walletVM: FWalletViewModel,
    screenState: FPairDetailScreenState,
    pairState: PairUiState,
    priceMapState: State<Map<String, PriceInfo>>,
    marketPriceState: State<MarketPrice?>,
    tickerState: State<FSSymbolTickerData?>,
    onRefresh: () -> Unit,
    navToChart: () -> Unit,
    navToTransaction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every argument goes through by name without change. A new parameter must be added both here
    // and on PairListingScreen.
    PairListingScreen(
        transactionVm = transactionVm, masterVm = masterVm, pairVm = pairVm,
        walletVM = walletVM,
        screenState = screenState,
        pairState = pairState,
        priceMapState = priceMapState,
        marketPriceState = marketPriceState,
        tickerState = tickerState,
        onRefresh = onRefresh,
        navToChart = navToChart,
        navToTransaction = navToTransaction,
        modifier = modifier
    )
}
