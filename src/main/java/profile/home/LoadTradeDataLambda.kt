/*
 * Watches the UI state and starts the trade-fee fetch once a session is active and the config
 * allows exchange. collectLatest cancels the handler for an older state when a newer one arrives,
 * but the fetch is launched in viewModelScope, so that cancellation does not stop it.
 */
package profile.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.orFalse
import ui2.Marker

class LoadTradeDataLambda(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * A state flow never completes, so this call suspends until the calling coroutine is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState
            .collectLatest(TradeDataCollector(viewModel))
    }

    private class TradeDataCollector(private val viewModel: AccountViewModel)
        : suspend (HomeUiState) -> Unit {
        override suspend fun invoke(uiState: HomeUiState) {
            if (uiState.isActiveSession && uiState.config?.feature?.isExchangeAllowed.orFalse()) {
                // Fetched once: the progress starts at Initial, and FetchTradeFeeAction moves it on.
                val isIdle = viewModel.uiState.value.tradeDataProgress is Marker.Initial
                // The current value is checked rather than the collected uiState, because the
                // state may have moved on since it was emitted.
                if (isIdle) {
                    viewModel.viewModelScope.launch { FetchTradeFeeAction(viewModel)() }
                }
            }
        }
    }
}
