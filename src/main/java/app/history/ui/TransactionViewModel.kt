/*
 * Holds the transaction-history screen state in one state flow. Connectivity changes set isOnline,
 * a background read at creation sets showAmount, and refreshPagingFlow builds a new paged
 * transaction stream from the selected filters.
 */
package app.history.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.datastore.ZSettings
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import crypto.pack.CryptoPackRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TransactionViewModel(
    networkMonitor: NetworkMonitor,
    internal val settings: ZSettings,
    private val repo: CryptoPackRepository
) : ConnectionViewModel(networkMonitor) {

    val state: MutableStateFlow<TransactionState> = MutableStateFlow(TransactionState())

    private var job: Job? = null

    init {
        initConnectionListener()
        // Reads the preference on the IO dispatcher once, when the view model is created.
        viewModelScope.launch(Dispatchers.IO) { AmountVisibilityListener(viewModel = this@TransactionViewModel)() }
    }

    fun refreshPagingFlow() {
        // The source factory captures the state seen at this call, so later filter changes reach a
        // source only after another refresh. cachedIn keeps the loaded pages for as long as
        // viewModelScope lives.
        state.update { current ->
            val pagingData = Pager(
                // The source numbers its pages by the load size, so the first load asks for 20 too.
                config = PagingConfig(pageSize = 20, initialLoadSize = 20),
                pagingSourceFactory = {
                    TransactionPagingSource(repo, current.selectedFilters)
                }
            )
                .flow
                .flowOn(Dispatchers.IO)
                .cachedIn(viewModelScope)

            current.copy(pagingData = pagingData)
        }
    }

    override fun onConnectivityChange(isConnected: Boolean) {
        state.update { current ->
            current.copy(isOnline = isConnected)
        }
    }
}
