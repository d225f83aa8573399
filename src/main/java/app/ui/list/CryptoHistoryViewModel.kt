package app.ui.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.network.NetworkMonitor
import app.socket.flow.DispatchAction
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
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
     */
    fun reloadTransactions() {
        uiState.update {
            it.copy(
                pagingData = Pager(
                    config = PagingConfig(pageSize = PAGE_SIZE),
                    pagingSourceFactory = DispatchAction(
                        pageSize = PAGE_SIZE,
                        filters = it.selectedFilters,
                        viewModel = this@CryptoHistoryViewModel,
                    ),
                ).flow
                    .flowOn(Dispatchers.IO)
                    .cachedIn(viewModelScope),
            )
        }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        uiState.update { it.copy(isOnline = isOnline) }
    }

    companion object{
        const val PAGE_SIZE = 12
    }
}
