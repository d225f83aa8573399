/*
 * Removes the selection of the filter shown in the open single-select sheet, so that filter no
 * longer applies, then closes the sheet and refreshes.
 */
package ui

import kotlinx.coroutines.launch

class ResetSingleSelectionAction(val state: FilterSheetState) {
    operator fun invoke() {
        val key = state.getSelectedResult()?.first?.key
        if (key != null) {
            state.selectedFilters.remove(key)
            state.scope.launch { HideSingleSelectionSheetAction(state)() }
            state.updateFilterList()
            state.updateButtonState()
        }
    }
}
