/*
 * Drops every filter selection, then gives each date-picker filter a default one-year range ending
 * now, so date filters are never left without a range.
 */
package ui

import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import filter.FilterSelection
import filter.FilterType
import java.util.Calendar

class ClearPreSelectionsAction(val state: FilterSheetState) {
    operator fun invoke() {
        state.selectedFilters.clear()
        // Date filters fall back to the last year, ending today
        state.filterList.filter { it.first.key.filterType == FilterType.DatePicker }.forEach { filterPair ->
            state.selectedFilters[filterPair.first.key]=
                FilterSelection.DateFilter<Nothing>(DateRangeItem(DateRangeType.OneYear,
                    Calendar.getInstance().apply {
                add(Calendar.YEAR, -1)
                // Going back a year and then forward a day keeps last year's same calendar day out
                // of the range.
                add(Calendar.DAY_OF_YEAR,1)
            }.timeInMillis, System.currentTimeMillis(), true))
        }
        state.updateFilterList()
        state.updateButtonState()
    }
}
