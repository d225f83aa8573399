/*
 * Holds the state shared by the transaction filter actions. Three FilterOption keys name the
 * filters, and Compose mutable states hold the current selection, the option list and whether the
 * sheet is visible. The show, hide and select actions write to these states.
 */
package app.transaction.filter

import androidx.compose.runtime.mutableStateOf
import filter.FilterStateMap
import filter.FilterType
import app.ui.list.FilterOption
import kotlinx.coroutines.CoroutineScope

class TransactionFilterState(val scope: CoroutineScope) {

    /**
     * SetSelectedFiltersAction uses these exact instances as keys in the selection map.
     */
    val transactionTypeFilter = FilterOption(
        FilterType.MultiSelect(false),
        "TransactionType",
        "Transaction Type"
    )

    val cryptoPackFilter = FilterOption(
        FilterType.MultiSelect(false),
        "CryptoPack",
        "CryptoPack"
    )

    val dateRangeFilter = FilterOption(
        FilterType.DatePicker,
        "DateRange",
        "Date Range"
    )

    //holds the current selected filters
    val selectedFilters = mutableStateOf<FilterStateMap?>(null)

    val filterOptions = mutableStateOf<List<Any>>(emptyList())

    /**
     * Starts false and changes only through ShowSheetAction and HideSheetAction.
     */
    val isSheetVisible = mutableStateOf(false)
}
