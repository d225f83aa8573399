/*
 * Body of the wallet screen, chosen by the progress state. An error state shows an error view with
 * retry, a loading state shows a shimmer placeholder, and every other state shows the statement
 * list built from the UI state, the view state and the current user config.
 */
package feature.future.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import app.callbacks2.SwitchLambda
import account.data.WalletTransactionData
import ui2.Marker as ProgressState
import status.ErrorContent
import feature.future.FutureStateFlows
import ui.shimmer.rememberShimmerState
import app.ui.transaction.TransactionComponents.ShimmerPlaceholder

class PullToRefreshContent(
    private val viewState: WalletScreenState,
    private val uiState: WalletUiState,
    private val onRefresh: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(liftScope: BoxScope) {
        when (uiState.progressState) {
            ProgressState.Error -> {
                // The error view gets the failure's message as text and onRefresh as its retry.
                ErrorContent(uiState.errorMessages.orEmpty(), onRefresh)
            }
            // rememberShimmerState is called only inside this branch, so its remembered state is
            // dropped once loading ends and the branch leaves composition.
            ProgressState.Loading -> {
                ShimmerPlaceholder(
                    shimmerState = rememberShimmerState()
                )
            }
            else -> {
                val balance = uiState.balance
                // Paging collection happens only in this branch, so while in the error or loading
                // state no history items are collected here.
                val data = uiState.historyList.collectAsLazyPagingItems()
                val lazyListState = viewState.listState
                val context = FutureStateFlows.kycFlow.current.userConfig
                val defaultCurrency = uiState.isOnline
                // Both callbacks are remembered per viewState, so StatementContent receives the
                // same instances across recompositions.
                val showFilters = remember(viewState) { ShowFiltersAction(viewState) }
                val onCardClick = remember(viewState) { SwitchLambda(viewState, 7) as (WalletTransactionData) -> Unit }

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
