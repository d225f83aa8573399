/*
 * Builds the scrolling body of the pair detail screen as a LazyColumn whose items come from
 * LazyColumnContent. The class is built with every state, view model and callback the body needs,
 * then invoked with the BoxWithConstraints scope it is drawn in, and that scope is passed on with
 * the rest. The price, market-price and ticker values stay wrapped in State holders, so they are
 * read further down inside the list content rather than here.
 */
package app.util2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import future.listing.flow.PairUiState
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import transactions.TransactionHistoryViewModel

/**
 * Holds its inputs only for the next invoke call and keeps no state of its own.
 */
class PairListingBoxContent(
    val modifier: Modifier,
    val screenState: FPairDetailScreenState,
    val priceMapState: State<Map<String, PriceInfo>>,
    val marketPriceState: State<MarketPrice?>,
    val tickerState: State<FSSymbolTickerData?>,
    val pairState: PairUiState,
    val navToChart: () -> Unit,
    val density: Density,
    val transactionVm: TransactionHistoryViewModel,
    val masterVm: FutureMasterViewModel,
    val pairVm: FPairVM,
    val walletVM: FWalletViewModel,
    val navToTransaction: () -> Unit,
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // The 150 dp bottom content padding lets the last item scroll that far above the bottom
        // edge of the list.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(bottom = 150.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { LazyColumnContent(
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
                boxScope,
            ) },
        )
    }

}
