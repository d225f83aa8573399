/*
 * Opens the secondary sheet for a tapped filter, preloaded with its current selection. The filter
 * is found by uniqueId, and its stored selection is copied. The filter type then decides which
 * state value is set: selectedResult for single select, resultsProvider for multi select, or
 * lastSelection for dates. Setting that value shows the sheet, and the Hide actions clear it.
 */
package ui

import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import filter.FilterKey
import filter.FilterSelection
import filter.FilterType
import app.ui2.FilterItem
import java.util.Calendar

class OnFilterClickAction (val state: FilterSheetState, val filterKey: FilterKey){
    operator fun invoke() {
        // Matches on uniqueId alone; an id missing from filterList does nothing.
        state.filterList.firstOrNull { it.first.key.uniqueId == filterKey.uniqueId }?.run {
            val key = this.first.key
            // Rebuilds the stored selection as a new object of the same kind, or null when the
            // filter has none yet.
            val selection = state.selectedFilters[key]?.run {
                when (this) {
                    is FilterSelection.SingleSelectFilter -> FilterSelection.SingleSelectFilter(selectedItem = selectedItem)
                    is FilterSelection.MultiSelectFilter -> FilterSelection.MultiSelectFilter(selectedList = selectedList)
                    is FilterSelection.DateFilter -> FilterSelection.DateFilter(dateRange = dateRange)
                }
            }
            when (val type = key.filterType) {
                FilterType.SingleSelect -> {
                    // A filter with no options opens no sheet.
                    if (first.filterOptions.isNotEmpty()) {
                        // A missing selection, or one of another kind, opens the sheet with
                        // nothing preselected.
                        val pair = when (selection) {
                            is FilterSelection.SingleSelectFilter -> Pair(first, selection.selectedItem)
                            else -> Pair(first, null)
                        }
                        state.selectedResult.value = pair
                    }
                }

                is FilterType.MultiSelect -> {
                    if (first.filterOptions.isNotEmpty()) {
                        // The sheet also gets the type's selectAll flag; with no stored multi
                        // selection, the checked list starts empty.
                        val triplet = when (selection) {
                            is FilterSelection.MultiSelectFilter -> Triple(
                                first,
                                type.selectAll, selection.selectedList
                            )

                            else -> Triple(first, type.selectAll, listOf<FilterItem>())
                        }
                        state.resultsProvider.value = triplet
                    }
                }

                FilterType.DatePicker -> {
                    // Date filters always open, with either the stored range or a default of the
                    // last year ending today.
                    val pair = when (selection) {
                        is FilterSelection.DateFilter -> Pair(first, selection.dateRange)
                        else -> Pair(
                            first,
                            DateRangeItem(
                                DateRangeType.OneYear, Calendar.getInstance().apply {
                                    add(Calendar.YEAR, -1)
                                    add(Calendar.DAY_OF_YEAR, 1)
                                }.timeInMillis, System.currentTimeMillis(),
                                true
                            )
                        )
                    }
                    state.lastSelection.value = pair
                }
            }
        }
    }
}
