/*
 * Stores the checked items of the open multi-select sheet as that filter's selection, replacing
 * any earlier one, then closes the sheet and refreshes the list and button.
 */
package ui

import filter.FilterSelection
import app.ui2.FilterItem
import kotlinx.coroutines.launch

class ApplyMultiSelectionAction(val state: FilterSheetState, val selections: List<FilterItem>) {
    operator fun invoke() {
        val key = state.getResultsProvider()?.first?.key
        if (key != null) {
            state.selectedFilters[key] = FilterSelection.MultiSelectFilter(selections)
            // Closing runs in a coroutine, and the key has already been read by then.
            state.scope.launch { HideMultiSelectionSheetAction(state)() }
            state.updateFilterList()
            state.updateButtonState()
        }
    }
}
