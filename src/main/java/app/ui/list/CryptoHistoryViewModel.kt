package app.ui.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.network.NetworkMonitor
import app.socket.flow.DispatchAction
import crypto.data.CryptoTxnHistoryData.CryptoTxnHistoryDataItem
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import filters2.CryptoHistoryFilters
import wallet.repo.WalletRepository

class CryptoHistoryViewModel(
    internal val walletRepo: WalletRepository,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    val uiState = MutableStateFlow(CryptoHistoryState())

    init {
        initConnectionListener()
    }

    /**
     * Each call builds a new Pager from the current selectedFilters and replaces the old flow.
     * The source numbers its pages by the load size, so the first load asks for one page too.
     */
    fun reloadTransactions() {
        uiState.update {
            val filters = it.selectedFilters
            it.copy(
                pagingData = Pager(
                    config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
                    pagingSourceFactory = {
                        @Suppress("UNCHECKED_CAST")
                        (DispatchAction(12, filters, this@CryptoHistoryViewModel)() as androidx.paging.PagingSource<Int, CryptoTxnHistoryDataItem>)
                    },
                ).flow
                    .flowOn(Dispatchers.IO)
                    .cachedIn(viewModelScope),
            )
        }
    }

    /** Builds the transaction list from the current filters. */
    fun collectTransactionDetails() = reloadTransactions()

    /** Adds one coin to the coin filter and reloads the list. */
    fun setSelectedFilter(filterName: String) {
        viewModelScope.launch { SetSelectedFilterAction(filterName, this@CryptoHistoryViewModel).invoke() }
    }

    /** Loads the filter options into cryptoTxnFilterData. */
    suspend fun fetchFilterData() = FetchFiltersAction(this).invoke()

    /** Null clears the filters; the list is reloaded with the new ones. */
    fun onFilterChange(filters: CryptoHistoryFilters?) {
        uiState.update {
            it.copy(selectedFilters = filters ?: CryptoHistoryFilters(), isFiltersApplied = filters != null)
        }
        reloadTransactions()
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        uiState.update { it.copy(isOnline = isOnline) }
    }

    companion object{
        const val PAGE_SIZE = 12
    }
}
