/*
 * Lays out a filter summary panel above caller content and attaches a filters bottom sheet shown
 * while the screen state's sheet flag is set. The chosen filter arrives as a parameter, and
 * changes flow back out through onFilterChange, both from the panel and from the sheet's apply and
 * reset actions. An effect pushes the current selection into the shared screen state so the
 * sheet's applied-filters map follows it.
 */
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
import app.ui.list.HideSheetEffect
import app.ui.list.SetSelectedFiltersAction
import app.buysell.ComposeLambda
import app.di.factories.CaseLambda1
import api2.DeferredActionRunner
import app.theme2.StyleLocal
import kotlinx.coroutines.launch

@Composable
fun CryptoHistoryFilterContainer(
    uiState: CryptoHistoryState,
    isVisible: Boolean,
    state: CryptoHistoryScreenState,
    onFilterChange: (CryptoHistoryFilters) -> Unit,
    selectedFilter: CryptoHistoryFilters,
    modifier: Modifier = Modifier,
    backgroundColor: Color = StyleLocal.current.colors.background.primary,
    content: @Composable ColumnScope.() -> Unit
) {
    // Keyed on both the selection and sheet visibility, so the selection is copied into the screen
    // state again whenever the sheet opens or closes, as well as whenever it changes.
    LaunchedEffect(selectedFilter, state.isSheetVisible.value) {
        SetSelectedFiltersAction(state, selectedFilter).invoke()
    }

    Column(
        modifier = modifier
    ) {
        FilterSummaryPanel(
            selectedItem = selectedFilter,
            onFilterChange = onFilterChange,
            isVisible = isVisible,
            modifier = Modifier.background(backgroundColor)
        )
        // Caller content goes below the panel inside the same column, so it scrolls or lays out
        // after the summary.
        content()
    }

    // The sheet is placed outside the column, so it does not take part in the column's layout.
    FiltersBottomSheet(
        showSearch = state.isSheetVisible.value,
        sheetTitle = stringResource(R.string.filters),
        onApply = { ComposeLambda(9, onFilterChange, state)(it) },
        onDismiss = { state.scope.launch { HideSheetEffect(state) } },
        onReset = { DeferredActionRunner(12, onFilterChange, state)() },
        appliedFilters = state.selectedFiltersMap.value,
        filterState = { CaseLambda1(10, uiState, state)(this) }
    )
}
