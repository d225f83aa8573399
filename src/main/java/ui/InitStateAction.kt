/*
 * Readies the sheet for a new session: it closes any open secondary sheet, loads the given
 * selections and the source's filter items in coroutines, and updates the button.
 */
package ui

import filter.FilterBuilder
import filter.FilterStateMap
import kotlinx.coroutines.launch

class InitStateAction (val state: FilterSheetState, val filters: FilterStateMap, val source: FilterBuilder){
    operator fun invoke() {
        state.scope.launch { HideSecondarySheetsAction(state)() }
        state.scope.launch { state.setSelectedFilters(filters) }
        state.scope.launch{ state.setFiltersList(source.items) }
        state.updateButtonState()
    }
}
