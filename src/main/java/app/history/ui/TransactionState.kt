package app.history.ui

import androidx.paging.PagingData
import app.synenia.PackHistoryUiData
import app.transaction.filter.FilterOption
import app.transaction.filter.TransactionFilters
import kotlinx.coroutines.flow.Flow

/** The pack transaction history screen: filters, the paged list they give, connectivity and amount visibility. */
data class TransactionState(
    val selectedFilters: TransactionFilters = TransactionFilters(),
    val pagingData: Flow<PagingData<PackHistoryUiData>>? = null,
    val isOnline: Boolean = true,
    val showAmount: Boolean = true,
    /** Every pack the filter can offer, as fetched for the filter sheet. */
    val allPacks: List<FilterOption> = emptyList(),
)
