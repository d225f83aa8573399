/*
 * Lays out the pack history screen. TransactionContainer wraps a filter container around a
 * shake-animated paged list, and a detail sheet opens for the tapped entry. The tapped entry is
 * the only selection state. Tapping sets it, which shows the sheet through an effect. Dismissing
 * clears it, which removes the sheet. PackPagingList only hosts the LazyColumn and passes its
 * callbacks on to LazyListContent.
 */
package app.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import app.fees.ui.PackSheet
import app.transaction.filter.TransactionFilterContainer
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters
import app.ui.animation.ShakeAnimatedBox
import ui.shimmer.ShimmerState

@Composable
fun PackPagingList(
    listState: LazyListState,
    pagingData: LazyPagingItems<PackHistoryUiData>,
    onItemClick: (PackHistoryUiData) -> Unit,
    hasData: Boolean,
    onRetry: () -> Unit,
    onFilterClick: (Boolean) -> Unit,
    onFilterOpenChange: (Boolean) -> Unit,
    onResetFilter: () -> Unit,
    showFilter: Boolean,
    onContactUs: () -> Unit,
    navigateToAllPacks: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    // Items are inset by 16dp on every side and separated by 12dp gaps.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // onFilterClick is passed on under the name onShowFilterChange.
        LazyListContent(
            pagingData = pagingData,
            hasData = hasData,
            onItemClick = onItemClick,
            shimmerState = shimmerState,
            onRetry = onRetry,
            navigateToAllPacks = navigateToAllPacks,
            showFilter = showFilter,
            onResetFilter = onResetFilter,
            onShowFilterChange = onFilterClick,
            onFilterOpenChange = onFilterOpenChange,
            onContactUs = onContactUs
        )
    }
}

/**
 * skipPartiallyExpanded = true makes the details sheet open straight to full height, with no
 * half-expanded stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionContainer(
    pagingData: LazyPagingItems<PackHistoryUiData>,
    onRetry: () -> Unit,
    onContactUs: () -> Unit,
    hasData: Boolean,
    filters: TransactionFilters,
    onFilterChange: (TransactionFilters) -> Unit,
    shimmerState: ShimmerState,
    filterState: TransactionFilterState,
    hasFilters: Boolean,
    navigateToAllPacks: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Holds the tapped entry, or null when no sheet is shown. It is the single source for both the
    // sheet's content and its visibility.
    var selectedTransaction by remember { mutableStateOf<PackHistoryUiData?>(null) }
    // Becomes true once the first visible item is past index 0. For example, index 0 gives false
    // and index 3 gives true. derivedStateOf recomposes readers only when that boolean flips, not
    // on every scroll frame.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val canScrollForward by remember { derivedStateOf { listState.canScrollForward } }

    // Keyed on the selection, so it runs again on every change. A non-null value shows the sheet.
    // Null hides it only if it is still visible, so no hide runs when the sheet is already gone.
    LaunchedEffect(selectedTransaction) {
        if (selectedTransaction == null && sheetState.isVisible) {
            sheetState.hide()
        } else if (selectedTransaction != null) {
            sheetState.show()
        }
    }
    var isSheetVisible by remember { mutableStateOf(false) }
    var isFilterOpen by remember { mutableStateOf(true) }

    // The filter container receives hasData, the filter state, the change callback and the current
    // filters. Its content slot holds the list.
    TransactionFilterContainer(
        hasData,
        filterState,
        onFilterChange,
        filters,
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) gives the list the space left over by the container's other children. The
        // shake is driven by isScrolled.
        ShakeAnimatedBox(
            shouldShake = isScrolled,
            modifier = Modifier.weight(1f)
        ) {
            // Tapping an item stores it as the selection, which opens the sheet. Resetting sends a
            // default-constructed TransactionFilters to onFilterChange.
            PackPagingList(
                listState = listState,
                pagingData = pagingData,
                onItemClick = { selectedTransaction = it },
                hasData = hasData,
                onRetry = onRetry,
                onFilterClick = { isSheetVisible = it },
                onFilterOpenChange = { isFilterOpen = it },
                onResetFilter = { onFilterChange(TransactionFilters()) },
                showFilter = hasFilters,
                onContactUs = onContactUs,
                navigateToAllPacks = navigateToAllPacks,
                shimmerState = shimmerState
            )
        }
    }

    // The sheet is composed only while a selection exists. Its dismissal clears the selection,
    // which removes it and re-runs the effect above.
    selectedTransaction?.let { transaction ->
        PackSheet(
            title = stringResource(R.string.pack_details),
            packName = transaction.packName ?: "",
            transactionData = transaction,
            sheetState = sheetState,
            onDismiss = { selectedTransaction = null },
            onContactUs = onContactUs,
            isPackInfo = true
        )
    }
}
