/*
 * Builds the futures buy/sell screen. It collects state from the master, pair-detail and buy/sell
 * view models, and keyed LaunchedEffects pass each change on to BuySellViewModel and
 * BuySellScreenState. It then draws BuySellScreen and the bottom sheets, whose visibility flags
 * are kept in screenState. isGoTo holds the pair id in use: it starts as coinPair, follows the
 * loaded pairUiState.pairId, and each change restarts the order-book subscription. Order-book data
 * reaches the screen through two flows built on depthEvent and run on Dispatchers.IO.
 */
package buysell2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.ralrevik.feature.future.listing.FPairVM
import future.listing.flow.ListingPairAltFlow
import future.listing.flow.ListingPairFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.nav.NavAction
import app.banner.MessageType
import feature.future.FutureMasterViewModel
import feature.future.FutureStateFlows
import numbers.orZero
import app.core.toLeverageLimit
import app.core.toLeverageValue
import app.core.orFalse
import app.leverage.sheet.LeverageSheet
import app.currency.showDetailSheet
import app.currency.FeesBottomSheet
import app.currency.showDismissibleSheet
import trade.ui.BuySellScreen
import trade.ui.marginModes
import app.selection.QuantityBottomSheet
import ui2.Marker

@Composable
fun FBuySellScreen(
    coinPair: String,
    pairDetailModel: FPairVM,
    masterVm: FutureMasterViewModel,
    viewModel: BuySellViewModel,
    handleNav: (NavAction) -> Unit,
    screenState: BuySellScreenState = rememberBuySellScreenState(),
) {

    val focusManager = LocalFocusManager.current

    // Keyed on coinPair, so a new coinPair argument resets the tracked pair. Otherwise the value
    // survives recomposition and is replaced only by the effect that follows the loaded pair id.
    val isGoTo = remember(coinPair) { mutableStateOf(coinPair) }

    val futureMaster = masterVm.filterState.collectAsState().value

    val pairUiState = pairDetailModel.state.collectAsState().value

    val uiState = viewModel.uiState.collectAsState().value

    val marketPairMap = pairDetailModel.tickerMap.collectAsState().value

    val futureState = FutureStateFlows.kycFlow.current

    val pairData = pairDetailModel.tickerEvent.collectAsState().value

    val feesInfo by pairDetailModel.trades.collectAsState()

    // Both flows start as a pair of empty lists, so BuySellScreen gets empty order-book data until
    // depthEvent emits.
    val objViaCatch = ListingPairFlow(
        pairDetailModel.depthEvent, pairDetailModel
    ).flowOn(Dispatchers.IO).collectAsState(Pair(emptyList(), emptyList()))

    val objViaLast = ListingPairAltFlow(
        pairDetailModel.depthEvent, pairDetailModel
    ).flowOn(Dispatchers.IO).collectAsState(Pair(emptyList(), emptyList()))
    // Reruns only when the collected filter state changes. The view model is told before the
    // screen state.
    LaunchedEffect(futureMaster) {
        viewModel.onMasterState(futureMaster)
        screenState.onMasterState(futureMaster)
    }
    // Writes only when the loaded id differs from the tracked one, so an unchanged id does not
    // restart the order-book effect. A null pairId is stored as the empty string.
    LaunchedEffect(pairUiState.pairId) {
        if (isGoTo.value != pairUiState.pairId)
            isGoTo.value = pairUiState.pairId ?: ""
    }
    BackHandler(enabled = true) { handleNav(NavAction.Back) }
    // Runs on first composition and on every change of isGoTo. Pair info is requested with the
    // original coinPair only while no pair id has loaded, but the order book always follows
    // isGoTo.
    LaunchedEffect(isGoTo.value) {
        if (pairUiState.pairId == null)
            pairDetailModel.startListenPairInfo(coinPair, false)
        pairDetailModel.startListenOrderBook(isGoTo.value, false)
    }

    LaunchedEffect(pairUiState.selectedPair) {
        viewModel.onPairDetail(pairUiState.selectedPair)
        screenState.onPairDetail(pairUiState.selectedPair)
    }
    // Keyed on the ticker entry for the current pair alone, so updates to other pairs in the map
    // do not rerun it. A missing entry passes a null price and a null pair.
    LaunchedEffect(marketPairMap[isGoTo.value]) {
        val pairData = marketPairMap[isGoTo.value]
        viewModel.onMarketPrice(pairData?.getPriceValue())
        screenState.onMarketPair(marketPairMap[isGoTo.value])
    }
    LaunchedEffect(uiState.balance) {
        screenState.onBalance(uiState.balance)
    }
    // Leverage counts as editable only when the pair's flag is true and margin and leverage are
    // both allowed. A null flag counts as false. For example, leverage (10, true) with margin
    // enabled but leverage not allowed gives false.
    LaunchedEffect(uiState.leverage, uiState.isMarginEnabled, uiState.isLeverageAllowed) {
        screenState.onLeverage(
            uiState.leverage?.first,
            uiState.leverage?.second.orFalse() && uiState.isMarginEnabled && uiState.isLeverageAllowed
        )
    }
    LaunchedEffect(uiState.marginRatioInfo) {
        screenState.onOrderValues(uiState.marginRatioInfo)
    }
    LaunchedEffect(pairData?.lastPrice) {
        screenState.onPairPrice(pairData?.lastPrice)
    }
    // Shows the order result, then closes the leverage sheet or leaves the screen when asked to.
    LaunchedEffect(uiState.actionExecutedInfo) {
        // The triple's first value picks success or error, the second holds the two sheet texts,
        // and the third asks to close. Clearing the result sets the key to null, so the effect
        // reruns but the let block skips and the same result is not shown twice.
        uiState.actionExecutedInfo?.let {
            futureState.mainAction.showSheet(
                it.second.first, it.second.second, if (it.first) MessageType.Success else MessageType.Error, true
            )
            if (it.third.orFalse()) {
                if (screenState.leverageBottomSheetState.isVisible) screenState.hideLeverageSheet()
                else handleNav(NavAction.Back)
            }
            viewModel.clearOrderResult()
        }
    }
    // The order-side handler is remembered on focusManager, screenState and viewModel, so one
    // instance is kept across recompositions.
    BuySellScreen(
        futureState,
        futureMaster,
        uiState,
        isGoTo.value,
        uiState.progressState == Marker.Loading,
        { focusManager.clearFocus() },
        { handleNav(NavAction.Back) },
        futureState.futureAppNavigation::navigateToWallet,
        { handleNav(NavAction.Back) },
        objViaCatch.value,
        objViaLast.value,
        feesInfo,
        remember(focusManager, screenState, viewModel) { OrderSideClickLambda(focusManager, screenState, viewModel) },
        { },
        buySellScreenState = screenState
    )
    // Bid and ask fall back to zero while the price range is unknown.
    FeesBottomSheet(
        bid = screenState.getPriceRange().first.orZero(),
        ask = screenState.getPriceRange().second.orZero(),
        shouldShow = screenState.isFeesSheetVisible.value,
        onDismiss = screenState::hideFeesSheet
    )
    showDetailSheet(
        screenState.isMarginSheetVisible.value,
        screenState.marginValues.value.first,
        screenState.marginValues.value.second,
        screenState.marginValues.value.third,
        onDismiss = screenState::hideMarginSheet,
        currency = screenState.getSymbolPair() ?: ""
    )
    QuantityBottomSheet(
        screenState.isRefreshing.value,
        stringResource(2131953441),
        screenState.selectedTabIndex.intValue,
        screenState::onSelectQuantityBottomSheet,
        screenState::hideQuantitySheet,
        screenState.events
    )
    showDismissibleSheet(
        visible = screenState.showOrderTypeSheet.value,
        onDismiss = screenState::hideOrderTypeSheet
    )
    // Uses the same editable rule as the leverage effect, but reads the leverage info stored in
    // screenState, so the sheet shows what onLeverage last recorded.
    LeverageSheet(
        screenState.leverageBottomSheetState,
        screenState.getSymbolPair() ?: "",
        screenState.getSelectedInstrument()?.minLeverage.toLeverageLimit(),
        screenState.getSelectedInstrument()?.maxLeverage.toLeverageLimit(),
        screenState.getLeverageInfo()?.first.toLeverageValue(),
        screenState.getLeverageInfo()?.second.orFalse() && uiState.isMarginEnabled && uiState.isLeverageAllowed,
        screenState::hideLeverageSheet,
        viewModel::updateLeverage
    )
    marginModes(
        screenState.isIsolationSheetVisible.value,
        screenState::hideIsolationSheet
    )
}
