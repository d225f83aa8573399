/*
 * Holds all inputs for the transaction history content and, when invoked inside composition, draws
 * it through TransactionContainer with every value passed on unchanged. Loading and data presence
 * arrive here as plain Booleans, not the callbacks the list section uses. Current filters, a
 * filter-change callback, filter and sheet state and a contact action come with them.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import app.customtabs2.SheetState
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters
import ui.shimmer.ShimmerState

/**
 * Constructor values are read-only, so the caller rebuilds this object to pass new filters, flags
 * or state holders.
 */
internal class HistoryScreenContent(
    private val pagingData: LazyPagingItems<PackHistoryUiData>,
    private val onRetry: () -> Unit,
    private val onContactUs: () -> Unit,
    private val isLoading: Boolean,
    private val filters: TransactionFilters,
    private val onFilterChange: (TransactionFilters) -> Unit,
    private val shimmerState: ShimmerState,
    private val filterState: TransactionFilterState,
    private val hasData: Boolean,
    private val navigateToAllPacks: () -> Unit,
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val sheetState: SheetState
) {
    @Composable
    operator fun invoke() {
        // This call does all the drawing, and invoke adds no layout or state around it.
        TransactionContainer(
            pagingData = pagingData,
            onRetry = onRetry,
            onContactUs = onContactUs,
            isLoading = isLoading,
            filters = filters,
            onFilterChange = onFilterChange,
            shimmerState = shimmerState,
            filterState = filterState,
            hasData = hasData,
            navigateToAllPacks = navigateToAllPacks,
            modifier = modifier,
            listState = listState,
            sheetState = sheetState
        )
    }
}
