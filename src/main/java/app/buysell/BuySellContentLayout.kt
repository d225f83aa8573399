/*
 * Wires the buy/sell screen's click handling: it builds a market-rate action and a continue
 * handler from the sheet state and screen state, then passes both to BuySellScreen along with the
 * UI state. The remember keys decide when each handler object is rebuilt.
 */
package app.buysell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.futures.ui.BuySellSheetState
import app.ui.shadow.AnimationScope

@Composable
fun AnimationScope.BuySellContentLayout(
    screenState: BuySellScreenState,
    uiState: BuySellUiState,
    viewModel: BuySellSheetState,
    onAction: () -> Unit,
    onDeposit: () -> Unit
) {
    // Rebuilt only when viewModel changes, so BuySellScreen gets the same handler instance across
    // recompositions.
    val onMarketRateClicked = remember(viewModel) { MarketValueSheetAction(viewModel) }
    // Every input the handler reads is a key, so a new uiState or deposit callback yields a fresh
    // handler instead of one holding stale values.
    val onClicked = remember(screenState, uiState, viewModel, onDeposit) {
        ContinueClickHandler(
            screenState = screenState,
            uiState = uiState,
            viewModel = viewModel,
            navigateToDeposit = onDeposit
        )
    }
    BuySellScreen(
        uiState = uiState,
        onNextScreen = onAction,
        onClicked = onClicked,
        onMarketRateClicked = onMarketRateClicked,
        bindVM = screenState
    )
}
