package app.daterange

/**
 * Built by DateRangeSheet with default false; unset bounds become 0.
 */
data class DateRangeItem(
    val type: DateRangeType,
    val from: Long,
    val to: Long,
    val default: Boolean
) {
    /** Whether this is the default range (the [default] flag), as the filter chips read it. */
    val isDefault: Boolean get() = default
}
