package app.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import ui.shimmer.ShimmerState

/**
 * The pack history list as [HistoryListSection] hands it over: every row (the packs, their
 * shimmer, error and empty rows) comes from [LazyListContent], which reports loading and data
 * through [isLoading] and [hasData]; 16dp around the content and 12dp between rows.
 */
@Composable
internal fun PackPagingList(
    pagingData: LazyPagingItems<PackHistoryUiData>,
    onItemClick: (PackHistoryUiData) -> Unit,
    hasFilters: Boolean,
    onRetry: () -> Unit,
    isLoading: (Boolean) -> Unit,
    hasData: (Boolean) -> Unit,
    onResetFilter: () -> Unit,
    isFilterOpen: Boolean,
    showFilter: () -> Unit,
    navigateToAllPacks: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = LazyListContent(
            pagingData, hasData, isLoading, onItemClick, shimmerState, hasFilters, onRetry,
            isFilterOpen, navigateToAllPacks, showFilter, onResetFilter,
        ),
    )
}
