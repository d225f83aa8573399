/*
 * Turns a TransactionFilters value into a FilterStateMap and publishes it as the shared state's
 * selectedFilters. Each entry is keyed by one of the FilterOption instances held in
 * TransactionFilterState. Pack and type entries are added only when their lists are non-empty,
 * while the date range entry is always added.
 */
package app.transaction.filter

import filter.FilterKey
import filter.FilterSelection
import filter.FilterStateMap

class SetSelectedFiltersAction(
    private val state: TransactionFilterState,
    private val filters: TransactionFilters
) {
    operator fun invoke() {
        var somethingSelectedCount = 0
        // The linked map keeps insertion order: packs, then type, then date range.
        val selection = linkedMapOf<FilterKey, FilterSelection<*>>()

        val range = filters.dateRange

        val packFilter = filters.packs
        if (packFilter.isNotEmpty()) {
            val count = packFilter.count()
            selection[state.cryptoPackFilter] =
                FilterSelection.MultiSelectFilter(selectedList = filters.packs)
            somethingSelectedCount += count
        }

        val typeFilter = filters.type
        if (typeFilter.isNotEmpty()) {
            selection[state.transactionTypeFilter] =
                FilterSelection.MultiSelectFilter(selectedList = filters.type)
           somethingSelectedCount = typeFilter.count()
        }

        if (range.default.not()) {
            somethingSelectedCount += 1
        }
        // The date range is added even when it is the default, so the map never ends up empty. For
        // example, with no packs and two types, it holds the type and date range entries.
        selection[state.dateRangeFilter] =
            FilterSelection.DateFilter<FilterOption>(range)

        val filterMap = FilterStateMap()
        filterMap.states.putAll(selection)

        // Assigning a new map replaces the previous selection, so any filter left out here is
        // dropped.
        state.selectedFilters.value = filterMap
    }
}
