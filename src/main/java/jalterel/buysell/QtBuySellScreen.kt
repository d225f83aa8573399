package jalterel.buysell

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.jalterel.nav.NavDestination
import app.ui.animation.rememberScaffoldState
import kotlinx.coroutines.flow.update
import ui2.OrderSide

/**
 * The quick-trade route's screen: selects the route's pair, side and order type in the view model
 * once per change of them, keeps the per-side market and limit form states, and shows the form.
 * Back goes through handleNav.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QtBuySellScreen(
    coinPair: String,
    side: String,
    orderType: String,
    handleNav: (NavDestination) -> Unit,
    viewModel: QtBuySellViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(coinPair, side, orderType) {
        viewModel.selectPair(coinPair, side, orderType)
    }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val summarySheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val marketSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val limitSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val feeSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val noInternetSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val marketBuyState = rememberMarketState(OrderSide.Buy, scope, context)
    val marketSellState = rememberMarketState(OrderSide.Sell, scope, context)
    val limitSellState = rememberLimitState(OrderSide.Sell, scope, context)
    val limitBuyState = rememberLimitState(OrderSide.Buy, scope, context)
    val screenState = remember(scope, context, marketBuyState, marketSellState, limitSellState, limitBuyState) {
        QtBuySellScreenState(
            scaffoldState, scope, summarySheet, marketSheet, limitSheet, feeSheet, noInternetSheet,
            marketBuyState, marketSellState, limitSellState, limitBuyState, context
        )
    }
    BackHandler { handleNav(NavDestination.Back) }
    BuySellScreen(
        uiState = uiState,
        onTypeChange = { type ->
            viewModel.uiState.update { it.copy(type = type) }
            viewModel.loadFee(uiState.side, type)
        },
        onReloadData = viewModel::refreshState,
        onBalanceClick = viewModel::refreshState,
        screenState = screenState
    )
}
