/*
 * Removes the selection of the filter shown in the open multi-select sheet, so that filter no
 * longer applies, then closes the sheet and refreshes.
 */
package ui

import kotlinx.coroutines.launch

class ResetMultiSelectionAction(val state: FilterSheetState) {
    operator fun invoke() {
        val key = state.getResultsProvider()?.first?.key
        if (key != null) {
            state.selectedFilters.remove(key)
            state.scope.launch { HideMultiSelectionSheetAction(state)() }
            state.updateFilterList()
            state.updateButtonState()
        }
    }
}
