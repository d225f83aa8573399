package transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import app.filter2.FilterSheet
import account.data.HistoryFilter
import feature.future.FMasterState
import filter.FilterSelection
import filter.FilterStateMap
import java.util.Calendar

/**
 * Presents the date range filter sheet used across transaction history tabs.
 */
@Composable
fun TransactionFilterSheet(
    transactionState: TransactionState,
    onApply: (HistoryFilter) -> Unit,
    masterState: FMasterState,
) {
    val isVisible = transactionState.isSheetOpen.value
    val tab = transactionState.activeTab
    val context = transactionState.context
    // Any tab index outside the three known tabs gets an empty title.
    val title = when (tab) {
        TransactionTab.OrderHistory.index -> context.getString(R.string.order_date_range_title)
        TransactionTab.TradeHistory.index -> context.getString(R.string.text_trade_date_range_title)
        TransactionTab.TransactionHistory.index -> context.getString(R.string.text_transaction_statement_range_title)
        else -> ""
    }

    // Pre-selects the last year as the default date range.
    val state = FilterStateMap()
    // This is rebuilt on every recomposition, so the default range always ends at the current
    // time.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, -1)
    // Going back one year and then forward one day keeps the same calendar day from being counted
    // at both ends.
    calendar.add(Calendar.DAY_OF_YEAR, 1)

    val from = calendar.timeInMillis
    val to = System.currentTimeMillis()
    val date = FilterSelection.DateFilter(DateRangeItem(DateRangeType.OneYear, from, to, true))

    // The default is stored under the state's date range key, so the sheet opens with one year
    // selected.
    state.states.put(transactionState.dateRangeFilter, date)

    // The remember keys recreate these callbacks only when the state, callback or master state
    // instance changes.
    FilterSheet(
        isVisible = isVisible,
        title = title,
        onApply = remember(transactionState, onApply) { { filters -> transactionState.applyFilters(filters, onApply) } },
        onDismiss = remember(transactionState) { transactionState::hideFilterSheet },
        sectionBuilder = { filterState, dispatch -> },
        initialState = state,
        onValueChange = remember(transactionState, masterState) { { selection -> transactionState.onDateRangeChanged(selection, masterState) } },
    )
}
