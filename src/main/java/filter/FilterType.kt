/*
 * Selection modes: multi-select with a select-all flag, single, or date.
 */
package filter

sealed class FilterType {
    data class MultiSelect(val selectAll: Boolean) : FilterType()

    data object SingleSelect : FilterType()

    data object DatePicker : FilterType()
}
