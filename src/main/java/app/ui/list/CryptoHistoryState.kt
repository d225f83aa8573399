/*
 * Immutable snapshot of the history list that the view model keeps in a MutableStateFlow and
 * replaces with copy on each change.
 */
package app.ui.list

import androidx.paging.PagingData
import crypto.data.CryptoTxnFilterData
import crypto.data.CryptoTxnHistoryData.CryptoTxnHistoryDataItem
import filters2.CryptoHistoryFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class CryptoHistoryState(
    val isFiltersApplied: Boolean = false,
    val selectedFilters: CryptoHistoryFilters = CryptoHistoryFilters(),
    val pagingData: Flow<PagingData<CryptoTxnHistoryDataItem>> =
        flowOf<PagingData<CryptoTxnHistoryDataItem>>(),
    val isOnline: Boolean = true,
    val cryptoTxnFilterData: CryptoTxnFilterData? = null,
)
