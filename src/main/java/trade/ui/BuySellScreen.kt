/*
 * Renders the buy/sell trading screen inside a scaffold whose top bar shows the title and a coin
 * pair action. The body crossfades on uiState.progressState: an error shows a retry row, loading
 * shows a full-screen loader, and any other state shows the trade summary once the screen state
 * returns a selected instrument. The tradeScreen block is drawn at the bottom, over the body, in
 * every state. Order book, trade and UI data come in as parameters, and user actions go out
 * through the callbacks.
 */
package trade.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.futures.enums.OrderSide
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import buysell2.BuySellScreenState
import buysell2.FBuySellUiState
import buysell2.TradeSummary
import buysell2.rememberBuySellScreenState
import feature.future.FMasterState
import feature.future.FutureState
import app.icon.Icon
import icons.R
import app.banner.ToolbarComposables
import app.ui.animation.Scaffold
import ui.content.FullScreenLoader
import ui.content.ButtonRow
import ui2.Marker as ProgressState
import kotlin.Pair
import kotlin.Unit

/**
 * buySellScreenState defaults to rememberBuySellScreenState(), and one instance is shared by the
 * scaffold, the pair action, the summary and tradeScreen, so all of them read and change the same
 * state.
 */
@Composable
fun BuySellScreen(
    futureAppState: FutureState,
    userState: FMasterState,
    uiState: FBuySellUiState,
    coinPair: String,
    flag: Boolean,
    onPairChange: () -> Unit,
    onBackNav: () -> Unit,
    onBalanceClick: () -> Unit,
    onTransferFundClick: () -> Unit,
    orderBookData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    orderBookMiniData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    tradesItemList: List<TradesUIInfo>,
    onBuySell: (side: OrderSide) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    buySellScreenState: BuySellScreenState = rememberBuySellScreenState()
) {
    Scaffold(
        modifier = modifier,
        state = buySellScreenState.scaffoldState,
        topBar = {
            ToolbarComposables.showTopAppBar(
                title = { FutureTopBarTitle(futureAppState) },
                onBack = onBackNav,
                navigationIcon = Icon.Drawable(R.drawable.ic_back),
                actions = { CoinPairAction(buySellScreenState, coinPair, onPairChange) }
            )
        }
    ){ paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Crossfade keys on progressState, so a switch between error, loading and content is
            // animated; the branch reads the lambda's own progressState, not uiState's, so
            // outgoing content keeps its old state while it fades.
            Crossfade(
                targetState = uiState.progressState,
                label = "buy_sell_screen"
            ) { progressState ->
                when (progressState) {
                    ProgressState.Error -> {
                        ButtonRow(
                            text = uiState.errorMessage,
                            onClick = onRetry
                        )
                    }
                    ProgressState.Loading -> {
                        FullScreenLoader()
                    }
                    else -> {
                        // Shows the loader until the selected pair details are available
                        buySellScreenState.getSelectedInstrument()?.let { pairInfo ->
                            val showOrderTypeSheet = remember(buySellScreenState) {
                                { buySellScreenState.showOrderTypeSheet.value = true }
                            }
                            // Both callbacks are remembered per buySellScreenState, so
                            // TradeSummary gets the same lambda instances across recompositions;
                            // they are rebuilt only when a different state object is passed.
                            val leverageDropDownClick = remember(buySellScreenState) {
                                buySellScreenState::onLeverageDropDownClick
                            }
                            TradeSummary(
                                pairInfo,
                                buySellScreenState,
                                showOrderTypeSheet,
                                leverageDropDownClick,
                                onBalanceClick,
                                onTransferFundClick,
                                orderBookData = orderBookData,
                                orderBookMiniData = orderBookMiniData,
                                tradeBookItems = tradesItemList,
                            )
                        } ?: FullScreenLoader()
                    }
                }
            }

            // It comes after the Crossfade inside the Box, so it is drawn on top of the body and
            // stays visible in every progress state, including error and loading.
            tradeScreen(
                uiState,
                userState,
                buySellScreenState,
                onBuySell,
                flag,
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }

}
