/*
 * Stores the chosen item of the open single-select sheet as that filter's selection, replacing any
 * earlier one, then closes the sheet and refreshes the list and button.
 */
package ui

import filter.FilterSelection
import app.ui2.FilterItem
import kotlinx.coroutines.launch

class ApplySingleSelectionAction(val state: FilterSheetState, val selection: FilterItem) {
    operator fun invoke() {
        val key = state.getSelectedResult()?.first?.key
        if (key != null) {
            state.selectedFilters[key] = FilterSelection.SingleSelectFilter(selection)
            // Closing runs in a coroutine, and the key has already been read by then.
            state.scope.launch { HideSingleSelectionSheetAction(state)() }
            state.updateFilterList()
            state.updateButtonState()
        }
    }
}
