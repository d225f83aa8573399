/*
 * Closes the single-select sheet by clearing its filter and preselected item.
 */
package ui

class HideSingleSelectionSheetAction(val state: FilterSheetState) {
    operator fun invoke() {
        state.selectedResult.value = null
    }
}
