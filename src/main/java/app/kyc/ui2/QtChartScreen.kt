/*
 * Renders a chart screen for a currency pair: a WebView loads a page for the pair once session
 * cookies are present, framed by a toolbar, buy and sell buttons and three bottom sheets. The view
 * model's state drives the whole screen. One effect feeds live coin info from the repository into
 * that state, and two others react to cookie and connectivity changes. The toolbar menu shows one
 * of two sheet states, chosen by whether the session is active, while a third sheet follows online
 * status. Navigation callbacks wrap handleNav with numeric codes plus the pair or the current
 * state.
 */
package app.kyc.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import components.NoInternetBottomSheet
import app.banner.showToolbar
import app.buysell.NavEventDispatcher
import app.core.orFalse
import app.crypto.ui.ActionLambda
import app.icon.ColorPalette
import app.icon.Icon
import app.network.ItemDoneLambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import profile.home.NavigationAction
import app.jalterel.nav.NavDestination
import app.selection.LoginSignUpBottomSheet
import app.settings.DeferredClickAction
import app.socket.flow.DispatchAction
import app.ui.animation.Scaffold
import app.ui.animation.ScaffoldState
import app.ui.animation.capitalizeFirst
import app.ui.animation.rememberScaffoldState
import app.util2.NavActionInvoker
import api2.DeferredActionRunner
import app.orderbook.SheetLaunchAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jalteRel.OrderSide
import webview.compose.WebViewState
import webview.compose.rememberWebViewState
import webview.compose.WebViewWithCallbacks

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun QtCharScreen(
    pair: String,
    handleNav: (NavDestination)-> Unit,
    viewModel: ChartViewModel,
    modifier: Modifier = Modifier,
    // The web page reaches the app through this interface under the given name
    webViewState: WebViewState = rememberWebViewState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    bottomSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {

    val jsContext = LocalContext.current
    // The web page reaches the app through this interface under the given name
    remember(webViewState) {
        // Keyed on webViewState, so the interface is added once per state instance rather than on
        // every recomposition; a new state object gets it again.
        webViewState.webView.addJavascriptInterface(ChartWebInterface(jsContext), "Ralrevik")
    }
    // The pair must contain a hyphen, so "BTC-USD" gives base "BTC" and target "USD"; with no
    // hyphen, symbols[1] throws an index error.
    val symbols = pair.split("-")
    val baseCurrency = symbols[0]
    val targetCurrency = symbols[1]
    // This is recomputed on every recomposition and later passed to loadUrl as the page to open.
    val masterToken = viewModel.qtMasterRepo.convertCurrency(pair, OrderSide.BUY.value.capitalizeFirst())

    // Reading value subscribes this composable, so each state change recomposes the screen;
    // collection pauses while the lifecycle is below STARTED.
    val chartUiState = viewModel.state.collectAsStateWithLifecycle().value
    // This runs once while the screen stays composed. The collection runs in the effect's scope,
    // so it ends when this composable leaves and starts again on the next entry.
    LaunchedEffect(Unit) {
        // flowOn moves only the upstream repository work to the IO dispatcher. The onEach update
        // runs in the effect's scope and atomically replaces just pairInfo, keeping the other
        // state fields.
        viewModel.qtMasterRepo.observeInstantCoin(baseCurrency,targetCurrency).flowOn(
            Dispatchers.IO).onEach {
            info -> viewModel.state.update { it.copy(pairInfo = info) }
        }.launchIn(this)
    }

    val context = LocalContext.current


    // The effect restarts whenever the cookies change. While they are empty nothing is loaded, so
    // the WebView stays blank until cookies arrive.
    LaunchedEffect(chartUiState.cookies) {
        if(chartUiState.cookies.isNotEmpty()){
            webViewState.loadUrl(masterToken, chartUiState.cookies)
        }
    }

    Scaffold (
        state = scaffoldState,
        topBar = {
            showToolbar(
                title = pair,
                modifier = modifier,
                icon = Icon.Drawable(
                    ColorPalette.backIcon
                ),
                onClick = remember(
                    handleNav
                ) { NavEventDispatcher(14, handleNav as (Any) -> Unit) },
                // The menu opens the coin sheet for a signed-in user, else the login sheet.
                actions = {
                    ChartToolbar(chartUiState.isActiveSession, remember(handleNav, pair) { ActionLambda(13, handleNav, pair) }.let { history -> { history.invoke() } },
                        chartUiState.pairInfo?.isFavorite.orFalse(), viewModel::toggleFavourite, {
                        // show() suspends, so it needs a coroutine. chartUiState is the value
                        // captured at this composition, which picks the coin sheet for an active
                        // session and the login sheet otherwise.
                        scope.launch {
                            if (chartUiState.isActiveSession) bottomSheetState.show() else sheetState.show()
                        }
                    })
                }
            )
        },
        bottomBar = {
            BuySellButtons(
                onBuy =  remember ( handleNav, pair ) { DeferredActionRunner(17, handleNav , pair) }.let { buy -> { buy(); Unit } },
                onSell =  remember ( handleNav, pair ) { DeferredClickAction(1, pair, handleNav as (Any) -> Unit) },
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }

    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This shares webViewState with the loadUrl effect and the JavaScript interface above,
            // so it displays that same WebView.
            WebViewWithCallbacks(
                modifier = Modifier,
                state = webViewState,
                onLoading = webViewContainer,
                onError = webViewContainer
            )
        }
    }



    // Visibility follows bottomSheetState, which only the toolbar menu shows. Because chartUiState
    // is a remember key, the send, receive and history callbacks are rebuilt on each state change
    // and carry the latest state.
    CryptoSheet(
        isVisible = bottomSheetState.isVisible,
        title = baseCurrency.plus(" Details"),
        sendEnabled = chartUiState.pairInfo?.isSendAllowed.orFalse(),
        receiveEnabled = chartUiState.pairInfo?.isReceiveAllowed.orFalse(),
        onSend = remember ( handleNav, chartUiState ) { DispatchAction(14, handleNav, chartUiState) }.let { send -> { send(); Unit } },
        onReceive = remember ( handleNav, chartUiState ) { ItemDoneLambda(16, handleNav, chartUiState) },
        onCryptoHistory = remember ( handleNav, chartUiState ) { ActionLambda(12,handleNav, chartUiState) }.let { history -> { history.invoke() } },
        onDismiss = remember ( scope, bottomSheetState ) { SheetLaunchAction(scope, bottomSheetState, 3) }
    )

    // It is driven by sheetState, which the toolbar menu shows only when there is no active
    // session.
    LoginSignUpBottomSheet(
        sheetState = sheetState,
        onLogin = remember ( handleNav ) { NavigationAction(9, handleNav as (Any) -> Unit) },
        onSignUp = remember ( handleNav ) { NavActionInvoker(13, handleNav as (Any) -> Unit) },
        featureName = "Coin Detail"
    )


    val offlineSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on isOnline, so it reruns on each change. Going offline shows the sheet and coming
    // back hides it; on first composition while online it hides an already hidden sheet.
    LaunchedEffect(chartUiState.isOnline) {
        if (chartUiState.isOnline) offlineSheet.hide() else offlineSheet.show()
    }
    NoInternetBottomSheet(offlineSheet)
}
