/*
 * Closes the multi-select sheet by clearing its filter and preselected items.
 */
package ui

class HideMultiSelectionSheetAction(val state: FilterSheetState) {
    operator fun invoke() {
        state.resultsProvider.value = null
    }
}
