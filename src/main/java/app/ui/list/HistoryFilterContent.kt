/*
 * Renders a paged crypto transaction history list inside a filter container.
 * HistoryFilterContainer derives scroll-based state from the list and passes it, with paging
 * refresh and retry actions, into FilterBottomSheet, wrapped in a shake-animated box.
 * FilterBottomSheet chooses what to show from the Paging refresh state: shimmer placeholders while
 * loading, an empty or error view, or transaction cards. In the cards case, append-loading
 * placeholders and a reset or apply button may follow the cards. Actions from those buttons flow
 * back up as pagingData.refresh() and pagingData.retry().
 */
package app.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.filter.ui.FilterApplyButton
import app.filter.ui.FilterResetButton
import app.filter.ui.ShimmerPlaceholder
import app.filter.ui.TransactionCard
import app.ui.animation.ShakeAnimatedBox
import crypto.data.CryptoTxnHistoryData
import filters2.CryptoHistoryFilterContainer
import filters2.CryptoHistoryFilters
import ui.content.ButtonRow
import ui.content.ShowEmpty
import ui.shimmer.ShimmerState
import ui2.NumberUtils

@Composable
fun HistoryFilterContainer(
    uiState: CryptoHistoryState,
    pagingData: LazyPagingItems<CryptoTxnHistoryData.CryptoTxnHistoryDataItem>,
    onRetry: () -> Unit,
    onInfoClick: (String) -> Unit,
    isSheetVisible: Boolean,
    filters: CryptoHistoryFilters,
    onFilterChange: (CryptoHistoryFilters) -> Unit,
    shimmerState: ShimmerState,
    filterState: CryptoHistoryScreenState,
    isOnline: Boolean,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // This becomes true once the list has scrolled past its first item. derivedStateOf only
    // triggers recomposition when this boolean flips, not on every scroll offset change.
    val shouldAnimateShake = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // This is true while the list is being scrolled. It is combined with isOnline below, so the
    // trailing reset or apply button is dropped from the list during a scroll.
    val showShimmer = remember { derivedStateOf { listState.isScrollInProgress } }
    // These remembered flags are written only through the onFilterChange and onResetFilter lambdas
    // handed to FilterBottomSheet.
    val isInitialLoading = remember { mutableStateOf(false) }
    val hasInternet = remember { mutableStateOf(true) }

    // The shake box gets weight 1f, so it takes the remaining space of the layout scope the
    // container gives its content.
    CryptoHistoryFilterContainer(
        uiState = uiState,
        isVisible = isSheetVisible,
        state = filterState,
        onFilterChange = onFilterChange,
        selectedFilter = filters,
        modifier = modifier.fillMaxSize(),
        content = {
            ShakeAnimatedBox(
                visible = shouldAnimateShake.value,
                modifier = Modifier.weight(1f),
                content = {
                    FilterBottomSheet(
                        listState = listState,
                        pagingData = pagingData,
                        onInfoClick = onInfoClick,
                        isFiltered = isSheetVisible,
                        onRetry = onRetry,
                        onFilterChange = { isInitialLoading.value = it },
                        onResetFilter = { hasInternet.value = it },
                        onDismiss = { pagingData.refresh() },
                        isOnline = isOnline && !showShimmer.value,
                        onQuery = { pagingData.retry() },
                        shimmerState = shimmerState
                    )
                }
            )
        }
    )
}

/**
 * Builds a lazy list whose rows depend on the refresh and append load states of pagingData. The
 * two Boolean callbacks are invoked with false whenever the empty or error row is composed.
 */
@Composable
internal fun FilterBottomSheet(
    listState: LazyListState,
    pagingData: LazyPagingItems<CryptoTxnHistoryData.CryptoTxnHistoryDataItem>,
    onInfoClick: (String) -> Unit,
    isFiltered: Boolean,
    onRetry: () -> Unit,
    onFilterChange: (Boolean) -> Unit,
    onResetFilter: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    isOnline: Boolean,
    onQuery: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This is read inside the LazyColumn builder, so a change in load state rebuilds the rows
        // and picks one of the three branches.
        val refreshState = pagingData.loadState.refresh
        val isRefreshError = refreshState is LoadState.Error

        if (refreshState is LoadState.Loading) {
            // Five placeholder rows stand in for content during the initial or refresh load.
            items(5) {
                ShimmerPlaceholder(shimmerState = shimmerState)
            }
        } else if (isRefreshError || pagingData.itemCount == 0) {
            item {
                // Clear both flags before showing the empty or error state
                onResetFilter(false)
                onFilterChange(false)
                // A non-error refresh with zero items, such as NotLoading with an empty result,
                // shows the empty view.
                if (!isRefreshError) {
                    ShowEmpty(Modifier.fillParentMaxSize())
                } else {
                    val loadState = pagingData.loadState.refresh as LoadState.Error
                    // A throwable without a message yields an empty string, which is passed with
                    // onRetry to ButtonRow.
                    val errorMessage = loadState.error.message ?: ""
                    ButtonRow(Modifier.fillParentMaxSize(), errorMessage, onRetry)
                }
            }
        } else {
            // Indexing through pagingData[index] reports the access to Paging, which lets it load
            // further pages as the list nears its end.
            items(pagingData.itemCount) { index ->
                val item = pagingData[index]!!

                // The sign comes from isCredit. For example, a credit renders as "+" followed by
                // the formatted amount, and a debit as "-" followed by it.
                val formattedValue = buildString {
                    append(if (item.isCredit) "+" else "-")
                    append(NumberUtils.formatNumber(item.amount, item.quantityPrecision, 2))
                }

                TransactionCard(
                    transactionType = item.transactionType,
                    amount = formattedValue,
                    timestamp = item.dateTime,
                    status = item.status,
                    info = item.txnSummary,
                    currency = item.currency,
                    onInfoClick = onInfoClick
                )
            }

            // Two placeholder rows are appended below the cards while the next page is loading.
            if (pagingData.loadState.append is LoadState.Loading) {
                items(2) {
                    ShimmerPlaceholder(shimmerState = shimmerState)
                }
            }

            // The caller passes false here while scrolling, so this row exists only when online
            // and the list is at rest.
            if (isOnline) {
                item {
                    // When filtered, the reset button calls onDismiss, which the container maps to
                    // a refresh. Otherwise the apply button, centered in a full-size box, calls
                    // onQuery, which maps to a retry.
                    if (isFiltered) {
                        FilterResetButton(onDismiss, modifier = Modifier.fillParentMaxWidth())
                    } else {
                        Box(modifier = Modifier.fillParentMaxSize()) {
                            FilterApplyButton(onQuery, modifier = Modifier.align(Alignment.Center))
                        }
                    }
                }
            }
        }
    }
}
