/*
 * Holds the wallet screen's Compose state: scroll, scaffold and sheet handles, three filter
 * options, and mutable flags the UI reads. Scrolling to top, showing filters and hiding the
 * loading sheet each launch an effect object in the given scope. The holder passes itself to that
 * effect, so the effect can reach its fields.
 */
package feature.future.wallet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import filter.FilterType
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletScreenState(
    scope: CoroutineScope,
    walletInfoSheetState: SheetState,
    listState: LazyListState,
    scaffoldState: ScaffoldState,
    kycSheetState: SheetState,
    context: Context
) {
    val scope = scope
    val listState = listState
    val scaffoldState = scaffoldState
    val kycSheetState = kycSheetState
    val context = context
    val showAmountState = mutableStateOf(false)

    /**
     * Filter titles are resolved from string resources at construction, so the context must be
     * usable at that point.
     */
    val transactionTypeFilter = SelectionOption(
        selectionType = FilterType.MultiSelect(false),
        keyName = "WalletTransactionType",
        title = context.getString(R.string.text_filter_transaction_type)
    )
    val statusFilter = SelectionOption(
        selectionType = FilterType.MultiSelect(false),
        keyName = "Status",
        title = context.getString(R.string.text_status)
    )
    val dateRangeFilter = SelectionOption(
        selectionType = FilterType.DatePicker,
        keyName = "DateRange",
        title = context.getString(R.string.text_date_title)
    )
    val fiatLoaded = mutableStateOf(false)
    /**
     * derivedStateOf recomputes only when the snapshot state it reads changes. The date filter
     * counts only while its filterType is DatePicker and its title is not blank.
     */
    val hasFilters = derivedStateOf {
        transactionTypeFilter.title.isNotBlank() ||
            statusFilter.title.isNotBlank() ||
            (FilterType.DatePicker == dateRangeFilter.filterType &&
                dateRangeFilter.title.isNotBlank())
    }
    val canTransfer = derivedStateOf {
        true
    }
    /**
     * onDismissStatement resets this to null.
     */
    val selectedWallet = mutableStateOf<account.data.WalletTransactionData?>(null)
    val isLoading = mutableStateOf(false)
    var pendingAction: Job? = null
    /** True once the list has scrolled away from its top. */
    val isScrolled = derivedStateOf { listState.canScrollBackward }
    val isLoadingSheetVisible: Boolean get() = showAmountState.value

    fun scrollToTop() {
        // The effect runs inside the launched coroutine, so the caller is not blocked. Each call
        // launches its own effect.
        scope.launch { ScrollToTopEffect(this@WalletScreenState)() }
    }

    fun showFilters() {
        scope.launch { ShowFiltersEffect(this@WalletScreenState)() }
    }

    fun onDismissStatement() {
        selectedWallet.value = null
    }

    fun hideLoadingSheet() {
        scope.launch { HideLoadingSheetEffect(this@WalletScreenState)() }
    }
}
