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
import ui2.Marker
import ui2.OrderSide
import ui2.OrderType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.FeeActionRow
import app.account.FeeKind
import app.core.orZeroDouble
import app.tellenex.FeeSheet
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.Icon
import androidx.compose.runtime.currentComposer
import ui.shimmer.rememberShimmerState

/**
 * The quick-trade route's screen: selects the route's pair, side and order type in the view model
 * once per change of them, keeps the per-side market and limit form states, and shows the form under
 * its toolbar. Back (the toolbar's or the system's) goes through handleNav.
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
    // The market forms' checks read the balance each side spends, the coin's limits and the day's remaining
    // quick-trade limit of the side; the sell check converts that limit at the quote's rate.
    LaunchedEffect(screenState, uiState.balanceInfo, uiState.pairInfo, uiState.dailyLimitInfo, uiState.priceInfo) {
        marketBuyState._amount.value = uiState.balanceInfo?.fiatBalance
        marketSellState._amount.value = uiState.balanceInfo?.coinQuantity
        marketBuyState._coin.value = uiState.pairInfo
        marketSellState._coin.value = uiState.pairInfo
        marketBuyState._summary.value = uiState.dailyLimitInfo?.buy
        marketSellState._summary.value = uiState.dailyLimitInfo?.sell
        // The limit forms' checks read the coin's limits, the side's remaining daily limit and, as updateLimits
        // stores them, what the side can trade at the quote: a buy the coin quantity its quote balance buys
        // (maxAmount), a sell the quote amount its coins fetch (price).
        val buyPrice = uiState.priceInfo?.buyPrice.orZeroDouble()
        limitBuyState.coin.value = uiState.pairInfo
        limitSellState.coin.value = uiState.pairInfo
        limitBuyState.limit.value = uiState.dailyLimitInfo?.buy
        limitSellState.limit.value = uiState.dailyLimitInfo?.sell
        limitBuyState.updateLimits(uiState.balanceInfo?.let { it.copy(coinQuantity = if (buyPrice > 0) it.fiatBalance.orZeroDouble() / buyPrice else 0.0) })
        limitSellState.updateLimits(uiState.balanceInfo?.let { it.copy(fiatBalance = it.coinQuantity.orZeroDouble() * uiState.priceInfo?.sellPrice.orZeroDouble()) })
        screenState.selectedQuote = uiState.priceInfo
        screenState.refreshQuotes()
    }
    val orderState by viewModel.orderState.collectAsState()
    BackHandler { handleNav(NavDestination.Back) }
    val favouriteShimmer = rememberShimmerState()
    Column {
        // The toolbar, as the chart's: back, the pair, and the first commit's TradeToolbar actions (a signed-in user's
        // order history and favourite).
        showToolbar(
            title = coinPair,
            icon = Icon.Drawable(ColorPalette.backIcon),
            onClick = { handleNav(NavDestination.Back) },
            actions = { TradeToolbar(uiState, handleNav, screenState, viewModel::toggleFavourite, favouriteShimmer)(this, currentComposer, 0) }
        )
        BuySellScreen(
            uiState = uiState,
            onTypeChange = { type ->
                viewModel.uiState.update { it.copy(type = type) }
                viewModel.loadFee(uiState.side, type)
            },
            onReloadData = viewModel::refreshState,
            onBalanceClick = viewModel::refreshState,
            screenState = screenState,
            modifier = Modifier.weight(1f)
        )
        if (uiState.type == OrderType.Market) {
            val isBuy = uiState.side is OrderSide.Buy
            val orderForm = if (isBuy) marketBuyState else marketSellState
            // A market buy is typed in quote currency and a sell in coin quantity; the other value
            // follows from the pair's current rate.
            val rate = if (isBuy) uiState.pairInfo?.buyPrice ?: 0.0 else uiState.pairInfo?.sellPrice ?: 0.0
            FeeActionRow(
                onButtonClick = {
                    if (orderForm.submittable()) {
                        val amount = if (isBuy) orderForm.quantity else orderForm.quantity * rate
                        val quantity = if (isBuy) (if (rate > 0.0) orderForm.quantity / rate else 0.0) else orderForm.quantity
                        viewModel.executeMarketOrder(amount, quantity, rate)
                    }
                },
                onFeeClick = screenState::showFee,
                isBuy = isBuy,
                modifier = Modifier.padding(16.dp),
                kind = if (isBuy) FeeKind.Buy else FeeKind.Sell
            )
        } else {
            // The Limit tab's order: the amount field's checks (limit price and amount) run again, and a valid amount
            // places the limit order at the form's price for the amount and the quantity it buys or sells.
            val isBuy = uiState.side is OrderSide.Buy
            val limitForm = if (isBuy) limitBuyState else limitSellState
            FeeActionRow(
                onButtonClick = {
                    limitForm.setValidations(listOf(limitForm.validateTotal(), limitForm.validateAmount()))
                    if (limitForm.isAllValid() && limitForm.getAmount() > 0.0) {
                        viewModel.executeLimitOrder(limitForm.getRate(), limitForm.getAmount(), limitForm.getQuantity())
                    }
                },
                onFeeClick = screenState::showFee,
                isBuy = isBuy,
                modifier = Modifier.padding(16.dp),
                kind = if (isBuy) FeeKind.Buy else FeeKind.Sell
            )
        }
        // The order's outcome: the coin quantity traded, or the server's reason it was refused.
        when (orderState.progressState) {
            Marker.Success -> orderState.tradeResult?.let { result ->
                Text(
                    "${result.quantity.toBigDecimal().stripTrailingZeros().toPlainString()} ${uiState.coinCode}",
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            Marker.Failure -> Text(orderState.errorMessage.orEmpty(), modifier = Modifier.padding(horizontal = 16.dp))
            else -> Unit
        }
    }
    // The action row's fee link (screenState.showFee) opens the fee sheet over the fees the view model loaded for the
    // side and order type (loadFee); its retry loads them again. The sheet's fee-page link has no address in this source.
    val feeUiState by viewModel.feeState.collectAsState()
    FeeSheet(
        side = uiState.side, sheetState = feeSheet, isCancelable = true, isExpandable = true,
        onRetry = { viewModel.loadFee(uiState.side, uiState.type) }, feeUiState = feeUiState, onFeeUrlClick = {},
        currency = uiState.quoteCurrency
    )
}
