package feature.future.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import callbacks.StateCallback
import ui2.Marker as ProgressState
import errors.ErrorView
import feature.future.FutureStateFlows
import ui.shimmer.rememberShimmerState
import widgets.Shimmer

class PullToRefreshContent(
    private val viewState: WalletScreenState,
    private val uiState: FWalletUiState,
    private val onRefresh: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(liftScope: BoxScope) {
        // ERROR and LOADING replace the whole list; every other state, including NONE, shows the
        // statement.
        when (uiState.progressState) {
            ProgressState.Error -> {
                // The error view gets fiatPrecision as text and onRefresh as its retry.
                ErrorView(uiState.fiatPrecision.toString(), onRefresh)
            }
            ProgressState.Loading -> {
                Shimmer(
                    shimmerState = rememberShimmerState()
                )
            }
            else -> {
                val balance = uiState.balance
                // Collected only in this branch, so paging items are not collected while in error
                // or loading.
                val data = uiState.historyList.collectAsLazyPagingItems()
                val lazyListState = viewState.listState
                val context = FutureStateFlows.kycFlow.current.userConfig
                val defaultCurrency = uiState.defaultCurrency
                val showFilters = remember(viewState) { ShowFiltersAction(viewState) }
                // Both callbacks are remembered per viewState so recompositions pass stable
                // instances.
                val onCardClick = remember(viewState) { StateCallback(viewState, 7) }

                StatementContent(
                    defaultCurrency,
                    balance?.availableBalance,
                    context.currency,
                    onRefresh,
                    showFilters,
                    uiState.showAmount,
                    data,
                    lazyListState,
                    onCardClick
                )
            }
        }
    }
}
