/*
 * Holds the UI-side state of the crypto history screen: four filter definitions and Compose state
 * for the filter sheet, search text, transaction details sheet and the chosen filter map. Small
 * action classes write to these fields; the sheet actions flip the visibility flags, and
 * SetSelectedFiltersAction fills selectedFiltersMap.
 */
package app.ui.list

import app.ui.animation.ScaffoldState
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import filter.FilterStateMap
import filter.FilterType
import kotlinx.coroutines.CoroutineScope

class CryptoHistoryScreenState(
    val scope: CoroutineScope,
    context: Context,
    val scaffoldState: ScaffoldState,
) {
    /**
     * Each FilterOption here is used as a key in the map that SetSelectedFiltersAction builds.
     */
    val coinFilter = FilterOption(
        selectionType = FilterType.MultiSelect(true),
        keyName = "Coin",
        title = "Coin",
    )

    val transactionTypeFilter = FilterOption(
        selectionType = FilterType.MultiSelect(true),
        keyName = "TransactionType",
        title = "Transaction Type",
    )

    val statusFilter = FilterOption(
        selectionType = FilterType.MultiSelect(false),
        keyName = "Status",
        title = "Status",
    )

    val dateRangeFilter = FilterOption(
        selectionType = FilterType.DatePicker,
        keyName = "DateRange",
        title = "Date Range",
    )

    /**
     * Stays null until SetSelectedFiltersAction first assigns a map.
     */
    val selectedFiltersMap = mutableStateOf<FilterStateMap?>(null)

    val isSheetVisible = mutableStateOf(false)
    val searchQuery = mutableStateOf("")
    val isTxnDetailsVisible = mutableStateOf(false)
}
