/*
 * Shows the transaction-history filter sheet, titled for the active tab, with a one-year date
 * range selected by default. Visibility, tab index and context all come from transactionState. A
 * fresh FilterStateMap is built with that default range stored under
 * transactionState.dateRangeFilter. FilterSheet gets that map and its callbacks: apply goes
 * through SwitchLambda, filter-state changes through CallbackDispatcher, and dismiss closes the
 * sheet.
 */
package transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import app.filter2.FilterSheet
import app.media.SwitchLambda
import app.orders.OrderTab
import app.ui.callbacks.CallbackDispatcher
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
    val tab = transactionState.count
    val context = transactionState.context
    // Tab indexes outside the three history tabs get an empty title.
    val title = when (tab) {
        OrderTab.OrderHistory.index -> context.getString(R.string.order_date_range_title)
        OrderTab.TradeHistory.index -> context.getString(R.string.text_trade_date_range_title)
        OrderTab.TransactionHistory.index -> context.getString(R.string.text_transaction_statement_range_title)
        else -> ""
    }

    // Pre-selects the last year as the default date range.
    val state = FilterStateMap()
    // The start is one year back plus one day, keeping the current time of day, so the window ends
    // exactly now and does not repeat today's day of last year.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, -1)
    calendar.add(Calendar.DAY_OF_YEAR, 1)

    val from = calendar.timeInMillis
    val to = System.currentTimeMillis()
    val date = FilterSelection.DateFilter<Nothing>(DateRangeItem(DateRangeType.OneYear, from, to, true))

    // The sheet looks up the date selection under this key, so this key must match the one the
    // apply path reads.
    state.states.put(transactionState.dateRangeFilter, date)

    // Each remember rebuilds its lambda only when its keys change. Dismiss clears isSheetOpen,
    // which hides the sheet on the next recomposition because isVisible reads it. Reset does
    // nothing.
    FilterSheet(
        visible = isVisible,
        sheetTitle = title,
        onApply = remember(transactionState, onApply) { { filters: FilterStateMap -> SwitchLambda(3, transactionState, onApply)(filters) } },
        onDismiss = remember(transactionState) { { transactionState.isSheetOpen.value = false } },
        onReset = { },
        filterStates = state,
        filterState = remember(transactionState, masterState) { { CallbackDispatcher(4, transactionState, masterState)(this) } },
    )
}
