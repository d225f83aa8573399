/*
 * Closes the date range sheet by clearing the filter it showed.
 */
package ui

class HideDateRangeSheetAction(val state: FilterSheetState) {
    operator fun invoke() {
        state.lastSelection.value = null
    }
}
