/*
 * Shows the detail screen for one futures pair. FPairDetailScreen builds a default screen-state
 * holder from remembered shimmer, scaffold, a two-page pager, a coroutine scope, the context and a
 * web view state, then wires back presses, favourite clicks and pair changes before handing
 * everything to FPairDetailContent. FPairDetailContent collects the master filter state and the
 * pair view model state. It runs three keyed effects: one-time setup, loading the pair's chart URL
 * and subscribing to pair info. It then lays out the toolbar, the listing screen and a bottom
 * overlay that shows while loading.
 */
package app.util2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import app.banner.ToolbarComposables
import app.icon.Icon
import app.icon.R
import app.nav.NavAction
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.FutureStateFlows
import app.socket.flow.DispatchAction
import feature.future.wallet.FWalletViewModel
import transactions.TransactionHistoryViewModel
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui2.Marker
import webview.compose.rememberWebViewState

@Composable
fun FPairDetailScreen(
    pairId: String,
    pairVm: FPairVM,
    masterVm: FutureMasterViewModel,
    transactionVm: TransactionHistoryViewModel,
    walletVM: FWalletViewModel,
    handleNav: (NavAction) -> Unit,
    modifier: Modifier = Modifier,
    pairDetailState: FPairDetailScreenState = run {
        val sss: ShimmerState = rememberShimmerState()
        val scaffoldState = rememberScaffoldState()
        val pagerState = rememberPagerState(pageCount = { 2 })
        val depthScope = rememberCoroutineScope()
        val context = LocalContext.current
        val webViewState = rememberWebViewState("tradingview")
        // Keyed on all six inputs, so a new FPairDetailScreenState is built only when one of them
        // changes; otherwise the same instance survives recomposition.
        remember(sss, scaffoldState, pagerState, depthScope, context, webViewState) {
            FPairDetailScreenState(
                sss,
                scaffoldState,
                pagerState,
                webViewState,
                depthScope,
                context
            )
        }
    },
) {

    val futureActions = FutureStateFlows.kycFlow.current

    // Back press handling is held in state so the handler instance stays the same across recompositions
    val backAction = remember { mutableStateOf({ pairVm.onBack(handleNav) }) }
    // Enabled is fixed at true, so every back press reaches pairVm.onBack while this screen is
    // composed.
    BackHandler(true, backAction.value)

    // The favourite click runs inside runWhenInternetReady, where a DispatchAction is built with
    // pairVm and the screen state and invoked at once; a pair change registers a
    // PairInfoListenerRef for pairVm through setOnSelect.
    FPairDetailContent(
        pairId = pairId,
        transactionVm = transactionVm,
        walletVm = walletVM,
        masterVm = masterVm,
        pairVm = pairVm,
        onFavClick = {
            futureActions.mainAction.runWhenInternetReady { DispatchAction(7, pairVm, pairDetailState)() }
        },
        onPairChange = { futureActions.mainAction.setOnSelect(PairInfoListenerRef(pairVm)) },
        handleNav = handleNav,
        pairState = pairDetailState,
        modifier = modifier
    )

}

@Composable
fun FPairDetailContent(
    pairId: String,
    transactionVm: TransactionHistoryViewModel,
    walletVm: FWalletViewModel,
    masterVm: FutureMasterViewModel,
    pairVm: FPairVM,
    onFavClick: () -> Unit,
    onPairChange: () -> Unit,
    handleNav: (NavAction) -> Unit,
    pairState: FPairDetailScreenState,
    modifier: Modifier = Modifier
) {

    val currentState = masterVm.filterState.collectAsState()
    // Remembered without keys, so it stays set for as long as this content stays in composition.
    val isInitialized = remember { mutableStateOf(false) }
    val detailState = pairVm.state.collectAsState()

    // Reruns whenever fUserProgress changes. The setup call is guarded twice: the flag caps it at
    // one attempt, and the inner check re-reads the flow's current value. If the collected value
    // was Idle but the live value has since moved on, the flag is still set, so no setup runs
    // later.
    LaunchedEffect(currentState.value.fUserProgress) {
        if (currentState.value.fUserProgress is Marker.Idle && !isInitialized.value) {
            if (masterVm.filterState.value.fUserProgress == Marker.Idle)
                masterVm.launchSetup()
            isInitialized.value = true
        }
    }

    // Reruns only when the selected pair changes and exits early without a pair or a lightUrl. The
    // token is read at that moment and is not a key, so a token change alone does not reload the
    // page.
    LaunchedEffect(detailState.value.selectedPair) {
        val pair = detailState.value.selectedPair ?: return@LaunchedEffect
        val lightUrl = pair.chatUrls?.lightUrl ?: return@LaunchedEffect
        val token = currentState.value.authToken
        // A null or blank token loads the page plainly; any other token uses loadAuthorized, and
        // its ?: "" fallback is never reached there.
        if (token.isNullOrBlank()) {
            pairState.webViewState.loadUrl(
                lightUrl,
                null
            )
        } else {
            pairState.webViewState.loadAuthorized(lightUrl, currentState.value.authToken ?: "")
        }
    }

    // Subscribes with the route's pairId only while the view model has no pair id; once one is
    // set, later runs of this effect do nothing.
    LaunchedEffect(detailState.value.pairId) {
        if (detailState.value.pairId == null) {
            pairVm.startListenPairInfo(pairId, false)
        }
    }

    Scaffold(
        modifier = modifier,
        state = pairState.scaffoldState,
        topBar = {
            ToolbarComposables.showTopAppBar(
                title = {
                    PairToolbarNavigation(
                        pairState = detailState,
                        walletState = currentState,
                        onFavClick = onFavClick,
                        onNavigate = handleNav,
                    )(this)
                },
                onBack = { handleNav(NavAction.Back) },
                navigationIcon = Icon.Drawable(R.drawable.ic_back),
                actions = {
                    PairTopBar(
                        pairState = detailState,
                        modifier = modifier,
                        onPairChange = onPairChange,
                    )
                },
            )
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // A snapshot of the pair state for this composition pass of the content block.
                val pairUiState = detailState.value
                val marketEv = pairVm.marketEvent.collectAsState()
                val tickerEv = pairVm.tickerEvent.collectAsState()
                val tradeEv = pairVm.depthEvent.collectAsState()

                PairListingScreen(
                    transactionVm = transactionVm,
                    masterVm = masterVm,
                    pairVm = pairVm,
                    walletVM = walletVm,
                    screenState = pairState,
                    pairState = pairUiState,
                    priceMapState = pairVm.tickerMap.collectAsState(),
                    marketPriceState = marketEv,
                    tickerState = tickerEv,
                    onRefresh = { pairVm.loadData() },
                    navToChart = { handleNav(NavAction.Chart) },
                    navToTransaction = { handleNav(NavAction.Transaction) },
                )

                // Anchored at the bottom start of the Box and shown only while progressState is
                // Marker.Loading.
                AnimatedVisibility(
                    visible = detailState.value.progressState is Marker.Loading,
                    modifier = Modifier.align(Alignment.BottomStart),
                ) {
                    AnimatedButtonContent(
                        stateHolder = detailState,
                        onNavigate = handleNav,
                    )()
                }
            }
        }
    )

}
