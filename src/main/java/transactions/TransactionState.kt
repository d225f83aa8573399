/*
 * Holds the state shared by the transaction screen's actions: Compose-observable flags for
 * loading, the statement icon and the sheet, a plain item count, an optional job slot, and four
 * filter options. The filter labels are read from string resources when the state is built.
 */
package transactions

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import feature.future.wallet.SelectionOption
import filter.FilterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TransactionState(
    val scope: CoroutineScope,
    val context: Context
) {
    /**
     * Plain fields, so changing them does not trigger recomposition.
     */
    var count = 0
    var loadingJob: Job?=null
    val pairFilter = SelectionOption(FilterType.MultiSelect(true), "Pair", context.getString(R.string.current_pair))
    val sideFilter = SelectionOption(FilterType.MultiSelect(false), "Side", context.getString(R.string.side))
    val transactionTypeFilter = SelectionOption(FilterType.MultiSelect(false), "TransactionType", context.getString(R.string.transaction_type))
    val dateRangeFilter = SelectionOption(FilterType.DatePicker, "DateRange", context.getString(R.string.date))

    val isLoading = mutableStateOf(false)
    val isStatementIconVisible = mutableStateOf(false)
    val isSheetOpen = mutableStateOf(false)
}
