/*
 * Shows a trading chart for the selected futures pair in a WebView, with a toolbar above and buy
 * and sell buttons below. It reads state from the pair view model, the master view model's filter
 * state and a KYC composition local. The WebView state is either passed in or remembered for this
 * composition. An effect keyed on the selected pair loads the pair's light chart URL into that
 * state, with authorization when a token exists. The buttons report the selected pair's id, or an
 * empty id when no pair is selected.
 */
package feature.future.chart

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.banner.ToolbarComposables
import app.coin.ui.CoinListLambda
import feature.future.FutureMasterViewModel
import feature.future.FutureStateFlows
import app.report.TradeButtonsRow
import app.theme2.StyleLocal
import app.ui.animation.Scaffold
import webview.compose.WebViewWithCallbacks
import webview.compose.WebViewState
import webview.compose.rememberWebViewState
import com.ralrevik.feature.future.listing.FPairVM

@Composable
fun ChartScreen(
    backNav: () -> Unit,
    onBuyLong: (String) -> Unit,
    onSellShort: (String) -> Unit,
    pairVm: FPairVM,
    masterVm: FutureMasterViewModel,
    modifier: Modifier = Modifier,
    webViewState: WebViewState = rememberWebViewState("tradingview", null),
) {

    // Reading .value from collectAsState makes this composable recompose each time the pair state
    // or the filter state flow emits.
    val pairState = pairVm.state.collectAsState().value
    val master = masterVm.filterState.collectAsState().value
    val futureState = FutureStateFlows.kycFlow.current
    val context = LocalContext.current

    val chartResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            CoinListLambda(onSellShort, pairState, backNav, context, 1)(result)
        }

    // Reloads the chart whenever the pair changes, sending the auth token when there is one
    LaunchedEffect(pairState.selectedPair) {
        // The effect restarts only when selectedPair changes, so a token that arrives later does
        // not reload the chart on its own. With no pair, or no light URL, nothing is loaded.
        val pair = pairState.selectedPair
        val url = pair?.chatUrls?.lightUrl
        if (url != null) {
            val token = master.authToken
            // A null, empty or whitespace-only token falls back to a plain load without
            // authorization.
            if (token.isNullOrBlank()) {
                webViewState.load(url, null)
            } else {
                webViewState.loadAuthorized(url, token)
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ToolbarComposables.showTopAppBar(
                title = { ChartTopBarTitle(chartResultLauncher, context, pairState, master, backNav) },
                actions = { ChartTopBarActions(pairState, modifier, futureState, pairVm) },
            )
        },
        backgroundColor = StyleLocal.localStyle.current.colors.background.primary,
        content = { pe ->
            val style = StyleLocal.localStyle.current
            val chartUrl = if (style.isDarkTheme) {
                // Falls back to "" when no pair is selected or the pair has no URL for the current
                // theme. This URL is only handed to the error view, while the effect above always
                // loads the light URL.
                pairState.selectedPair?.chatUrls?.darkUrl ?: ""
            } else {
                pairState.selectedPair?.chatUrls?.lightUrl ?: ""
            }

            Column(Modifier.padding(pe)) {
                // weight(1f) gives the WebView all the height the buttons row leaves over.
                WebViewWithCallbacks(
                    modifier = Modifier.weight(1f),
                    state = webViewState,
                    onLoading = { ChartLoading() },
                    onError = { ChartError(webViewState, chartUrl) },
                )
                TradeButtonsRow(
                    onBuyLong = { onBuyLong(pairState.selectedPair?.pairId.orEmpty()) },
                    onSellShort = { onSellShort(pairState.selectedPair?.pairId.orEmpty()) },
                )
            }
        },
    )
}
