package filter

/**
 * Sealed, so a `when` over it can be exhaustive. Only Multi carries data.
 */
sealed class FilterType {
    data class Multi(val selectAll: Boolean) : FilterType()

    data object Single : FilterType()

    data object DatePicker : FilterType()
}
