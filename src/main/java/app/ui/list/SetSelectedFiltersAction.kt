/*
 * Turns CryptoHistoryFilters into the FilterStateMap the filter sheet shows, keyed by the screen
 * state's FilterOption objects.
 */
package app.ui.list

import app.ui2.FilterItem
import filter.FilterKey
import filter.FilterSelection
import filter.FilterStateMap
import filters2.CryptoHistoryFilters

internal class SetSelectedFiltersAction(
    private val screenState: CryptoHistoryScreenState,
    private val selectedFilters: CryptoHistoryFilters,
) {
    fun invoke() {
        val filtersMap = mutableMapOf<FilterKey, FilterSelection<*>>()

        var totalFilterCount = 0

        // Each non-empty list becomes a multi-select entry under its FilterOption; an empty list
        // leaves its key out of the map.
        if (selectedFilters.coins.isNotEmpty()) {
            filtersMap[screenState.coinFilter] =
                FilterSelection.MultiSelectFilter(selectedFilters.coins)
            totalFilterCount = selectedFilters.coins.size
        }

        if (selectedFilters.statuses.isNotEmpty()) {
            filtersMap[screenState.statusFilter] =
                FilterSelection.MultiSelectFilter(selectedFilters.statuses)
            totalFilterCount = selectedFilters.statuses.size
        }

        if (selectedFilters.transactionTypes.isNotEmpty()) {
            filtersMap[screenState.transactionTypeFilter] =
                FilterSelection.MultiSelectFilter(selectedFilters.transactionTypes)
            totalFilterCount = selectedFilters.transactionTypes.size
        }

        if (!selectedFilters.dateRange.default) totalFilterCount += 1
        // Unlike the lists, the date range entry is always added, even when it is the default.
        filtersMap[screenState.dateRangeFilter] =
            FilterSelection.DateFilter<FilterItem>(selectedFilters.dateRange)

        // The new map replaces the old value of selectedFiltersMap.
        screenState.selectedFiltersMap.value = FilterStateMap().apply {
            states.putAll(filtersMap)
        }
    }
}
