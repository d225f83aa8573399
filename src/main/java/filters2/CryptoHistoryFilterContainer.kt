package filters2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import filter.FiltersBottomSheet
import app.ui.list.CryptoHistoryScreenState
import app.ui.list.CryptoHistoryState
import theme.LocalAppStyle

@Composable
fun CryptoHistoryFilterContainer(
    uiState: CryptoHistoryState,
    isVisible: Boolean,
    state: CryptoHistoryScreenState,
    onFilterChange: (FilterState) -> Unit,
    selectedFilter: FilterState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppStyle.current.colors.background.primary,
    content: @Composable ColumnScope.() -> Unit
) {
    // Re-seeds the sheet's selections from the applied filter whenever the filter changes or the
    // sheet opens or closes.
    LaunchedEffect(selectedFilter, state.isSheetVisible.value) {
        state.setSelectedFilters(selectedFilter)
    }

    Column(
        modifier = modifier
    ) {
        FilterSummaryPanel(
            selectedFilter = selectedFilter,
            onFilterChange = onFilterChange,
            isVisible = isVisible,
            modifier = Modifier.background(backgroundColor)
        )
        content()
    }

    // Placed outside the Column, so the sheet does not take part in the column layout.
    FiltersBottomSheet(
        isVisible = state.isSheetVisible.value,
        title = stringResource(R.string.filters),
        onFiltersApplied = { state.applyFilter(it, onFilterChange) },
        onResetRequested = state::hideSheet,
        onReset = { state.removeFilter(onFilterChange) },
        allFilters = state.selectedFiltersMap.value,
        onClearAll = { state.clearAll(uiState) }
    )
}
