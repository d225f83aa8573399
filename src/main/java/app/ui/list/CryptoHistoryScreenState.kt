package app.ui.list

import Di.u_2
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import filter.FilterStateMap
import filter.FilterType
import kotlinx.coroutines.CoroutineScope

internal class CryptoHistoryScreenState(
    val scope: CoroutineScope,
    context: Context,
    val scaffoldState: u_2,
) {
    /**
     * These options are the keys of selectedFiltersMap. SetSelectedFiltersAction reads these same
     * instances, so entries must be looked up through them.
     */
    val coinFilter = FilterOption(
        type = FilterType.MultiSelect(searchable = true),
        name = "Coin",
        displayName = "Coin",
    )

    val transactionTypeFilter = FilterOption(
        type = FilterType.MultiSelect(searchable = true),
        name = "TransactionType",
        displayName = "Transaction Type",
    )

    /**
     * Status is the only multi-select filter without search.
     */
    val statusFilter = FilterOption(
        type = FilterType.MultiSelect(searchable = false),
        name = "Status",
        displayName = "Status",
    )

    val dateRangeFilter = FilterOption(
        type = FilterType.DatePicker2,
        name = "DateRange",
        displayName = "Date Range",
    )

    /**
     * Stays null until SetSelectedFiltersAction first runs.
     */
    val selectedFiltersMap = mutableStateOf<FilterStateMap?>(null)

    val isSheetVisible = mutableStateOf(false)
    val searchQuery = mutableStateOf("")
    val isTxnDetailsVisible = mutableStateOf(false)
}
