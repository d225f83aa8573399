/*
 * Saves the chosen date range for the filter whose date sheet is open, or a one-year default when
 * the range is null, then closes that sheet and refreshes the list and button.
 */
package ui

import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import filter.FilterSelection
import java.util.Calendar
import kotlinx.coroutines.launch

class DateRangeSelectAction(val state: FilterSheetState, val dateRange: DateRangeItem?) {
    operator fun invoke() {
        // The key comes from lastSelection, which the launched hide step sets to null, so it must
        // be read first.
        val key = state.lastSelection.value?.first?.key
        if (key != null) {
            // Without a chosen range, default to the last year, ending today
            val selection =
                FilterSelection.DateFilter<app.ui2.FilterItem>(dateRange ?: DateRangeItem(DateRangeType.OneYear,
                    Calendar.getInstance().apply {
                        add(Calendar.YEAR, -1)
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.timeInMillis, System.currentTimeMillis(),true))
            state.selectedFilters[key] = selection
            state.scope.launch { HideDateRangeSheetAction(state)() }
            state.updateFilterList()
            state.updateButtonState()
        }
    }
}
