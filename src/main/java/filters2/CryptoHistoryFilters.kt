package filters2

import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import app.ui2.FilterItem
import java.util.Calendar

/**
 * The filters applied to the crypto history list: a date range (by default the last year up to
 * now, flagged default) and the chosen transaction types, statuses and coins.
 */
data class CryptoHistoryFilters(
    val dateRange: DateRangeItem = lastYear(),
    val transactionTypes: List<FilterItem> = emptyList(),
    val statuses: List<FilterItem> = emptyList(),
    val coins: List<FilterItem> = emptyList()
) {
    companion object {
        fun lastYear(): DateRangeItem {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -1)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            return DateRangeItem(DateRangeType.OneYear, calendar.timeInMillis, System.currentTimeMillis(), true)
        }
    }
}
