/*
 * Closes all three secondary sheets at once by clearing each value.
 */
package ui

class HideSecondarySheetsAction(val state: FilterSheetState) {
    operator fun invoke() {
        state.selectedResult.value = null
        state.resultsProvider.value = null
        state.lastSelection.value = null
    }
}
