/*
 * Fills a lazy list from paging items and reports through the hasData and isLoading callbacks what
 * the list is showing. Loaded rows come first. Shimmer placeholders, an error row, footer
 * shimmers, an empty-state row and a trailing spacer follow, each only when its load-state check
 * holds. Several checks can hold in one pass, so each callback may be called more than once, in
 * the order the checks run.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import ui.shimmer.ShimmerState

internal class LazyListContent(
    private val pagingData: LazyPagingItems<PackHistoryUiData>,
    private val hasData: (Boolean) -> Unit,
    private val isLoading: (Boolean) -> Unit,
    private val onItemClick: (PackHistoryUiData) -> Unit,
    private val shimmerState: ShimmerState,
    private val hasFilters: Boolean,
    private val onRetry: () -> Unit,
    private val isFilterOpen: Boolean,
    private val navigateToAllPacks: () -> Unit,
    private val showFilter: () -> Unit,
    private val onResetFilter: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemCount = pagingData.itemCount
        scope.items(itemCount) { index ->
            PackItemRenderer(pagingData, onItemClick)(this, index)
        }

        // During a refresh, hasData is reported true even when itemCount is 0, and twenty shimmer
        // rows follow any rows already present.
        val isRefreshing = pagingData.loadState.refresh is LoadState.Loading
        if (isRefreshing) {
            hasData(true)
            isLoading(true)
            scope.items(20) {
                ShimmerItemRenderer(shimmerState)(this, it)
            }
        }

        // Error state
        if (pagingData.loadState.refresh is LoadState.Error) {
            scope.item {
                ErrorOrShimmerItem(isLoading, hasData, hasFilters, pagingData, onRetry)(this)
            }
        }

        if (pagingData.loadState.append is LoadState.Loading) {
            isLoading(true)
            scope.items(5) {
                ShimmerFooterRenderer(shimmerState)(this, it)
            }
        }

        // Empty state
        if (pagingData.loadState.refresh is LoadState.NotLoading && pagingData.itemCount == 0) {
            isLoading(false)
            hasData(false)
            scope.item {
                // In EmptyStateItem's order: the reset goes to the no-result view, the pack link to the no-data view.
                EmptyStateItem(isFilterOpen, onResetFilter, showFilter, navigateToAllPacks)(this)
            }
        }
        // For example, with 3 loaded items while an append is loading, isLoading gets true at the
        // footer check and then false here.
        if (pagingData.itemCount > 0) {
            hasData(true)
            isLoading(false)
        }

        // Trailing row once every page has been loaded
        if (pagingData.loadState.append.endOfPaginationReached) {
            // Added only once pagination has reached its end, after all other rows.
            scope.item(content = spacerItemContent)
        }
    }
}
