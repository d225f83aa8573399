/*
 * Entry composable for the pair listing screen. It wraps everything in a pull-to-refresh container
 * that calls onRefresh and measures the available space with BoxWithConstraints. It then hands all
 * of its arguments, plus the current density, to a new PairListingBoxContent and invokes it with
 * the box scope. State and view models flow down into that holder, while refresh and navigation
 * leave through the callbacks.
 */
package app.util2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.banner.ZPullToRefreshContainer
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import future.listing.flow.PairUiState
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import transactions.TransactionHistoryViewModel

@Composable
fun PairListingScreen(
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
    modifier: Modifier = Modifier,
) {
    // Density has to be read here, in composable context, so it can travel down with the box scope
    // and turn pixel constraints into dp later.
    val density = LocalDensity.current
    // Pull to refresh is always enabled.
    ZPullToRefreshContainer(
        onRefresh = onRefresh,
        enabled = true,
    ) {
        // BoxWithConstraints exposes the measured maximum size through its scope, and that scope
        // is handed on as this.
        BoxWithConstraints {
            // A fresh holder is created on every recomposition of this block and invoked at once.
            PairListingBoxContent(
                modifier,
                screenState,
                priceMapState,
                marketPriceState,
                tickerState,
                pairState,
                navToChart,
                density,
                transactionVm,
                masterVm,
                pairVm,
                walletVM,
                navToTransaction,
            ).invoke(this)
        }
    }
}
