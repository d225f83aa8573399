/*
 * Models one filter's current choice as a date range, a list of picked items, or at most one item.
 */
package filter

import app.daterange.DateRangeItem
import app.ui2.FilterItem

/**
 * The out variance lets a selection of any FilterItem subtype be used where
 * FilterSelection<FilterItem> is expected.
 */
sealed class FilterSelection<out T : FilterItem> {
    data class DateFilter<out T : FilterItem>(
        val dateRange: DateRangeItem
    ) : FilterSelection<T>()

    data class MultiSelectFilter<out T : FilterItem>(
        val selectedList: List<T>
    ) : FilterSelection<T>()

    data class SingleSelectFilter<out T : FilterItem>(
        val selectedItem: T?
    ) : FilterSelection<T>()
}
