package app.transaction.filter

import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import java.util.Calendar

/**
 * Defaults are evaluated per instance, so the default range ends at construction time.
 */
data class TransactionFilters(
    val dateRange: DateRangeItem = DateRangeItem(
        DateRangeType.OneYear,
        Calendar.getInstance().apply {
            /**
             * Going back one year and then forward one day means last year's same date is not
             * included.
             */
            add(Calendar.YEAR, -1)
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis,
        System.currentTimeMillis(),
        true
    ),
    val packs: List<FilterOption> = emptyList(),
    val type: List<FilterOption> = emptyList()
) {
    companion object {
        /** No pack or type and the default one-year range, ending now (a new instance on each read). */
        val DEFAULT_VALUE: TransactionFilters get() = TransactionFilters()
    }
}
