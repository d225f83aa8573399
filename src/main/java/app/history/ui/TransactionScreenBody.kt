package app.history.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.history.HistoryContainer
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters
import ui.shimmer.ShimmerState

/**
 * The pack transaction history's stateless body, as [TransactionScreenContent] hands it on: nothing
 * until [uiState] holds its first paging flow, then the paged list (as [TransactionScreen] shows
 * it), amounts masked while [TransactionState.showAmount] is off and the list's buy action opening
 * the pack listing; back leaves through [onNavigateUp]. The list retries through its own paging
 * items. The filter sheet ([controller], [onFilterChange]) and the amount toggle have no container
 * in this source, so they are not shown.
 */
@Composable
internal fun TransactionScreenBody(
    uiState: TransactionState,
    onAmountVisibilityToggle: (Boolean) -> Unit,
    onRetry: () -> Unit,
    onNavigateUp: () -> Unit,
    onContactUs: () -> Unit,
    onFilterChange: (TransactionFilters?) -> Unit,
    navigateToAllPacks: () -> Unit,
    modifier: Modifier,
    contentPadding: LazyListState,
    navigator: ShimmerState,
    controller: TransactionFilterState,
) {
    BackHandler(onBack = onNavigateUp)
    val pagingData = uiState.pagingData ?: return
    HistoryContainer(
        packName = "",
        hideAmounts = !uiState.showAmount,
        history = pagingData.collectAsLazyPagingItems(),
        onContactUs = onContactUs,
        onBuy = navigateToAllPacks,
        shimmerState = navigator,
        modifier = modifier,
    )
}
