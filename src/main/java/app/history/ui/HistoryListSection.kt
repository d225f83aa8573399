/*
 * Wraps a paged history list and its callbacks in an object whose composable invoke draws the list
 * by handing every stored value to PackPagingList. The caller builds it with the list state,
 * paging items, filter flags and callbacks, then calls it inside composition. It keeps no state
 * beyond those constructor values.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import ui.shimmer.ShimmerState

/**
 * Every value is a read-only constructor property, so showing a changed flag or callback needs a
 * new instance.
 */
internal class HistoryListSection(
    private val listState: LazyListState,
    private val pagingData: LazyPagingItems<PackHistoryUiData>,
    private val onItemClick: (PackHistoryUiData) -> Unit,
    private val hasFilters: Boolean,
    private val onRetry: () -> Unit,
    private val isLoading: (Boolean) -> Unit,
    private val hasData: (Boolean) -> Unit,
    private val onResetFilter: () -> Unit,
    private val isFilterOpen: Boolean,
    private val showFilter: () -> Unit,
    private val navigateToAllPacks: () -> Unit,
    private val shimmerState: ShimmerState,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so listState coming last does not change which parameter
        // receives it.
        PackPagingList(
            pagingData = pagingData,
            onItemClick = onItemClick,
            hasFilters = hasFilters,
            onRetry = onRetry,
            isLoading = isLoading,
            hasData = hasData,
            onResetFilter = onResetFilter,
            isFilterOpen = isFilterOpen,
            showFilter = showFilter,
            navigateToAllPacks = navigateToAllPacks,
            shimmerState = shimmerState,
            modifier = modifier,
            listState = listState
        )
    }
}
