/*
 * Backs the transaction history screen with one state flow that holds three paged lists: orders,
 * trades and statements. loadData replaces all three Pager flows at once and starts background
 * refreshes of open orders and positions. It runs on init without forcing the network, and again
 * with forcing whenever the repository notifies its listeners. Connectivity changes only toggle
 * the isOnline flag in the same state.
 */
package transactions

import future.repository.StatementRepo
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.transactions.pager.OrderHistoryPager
import app.transactions.pager.TradeHistoryPager
import app.transactions.pager.TransactionHistoryPager
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import future.repository.FPositionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the transaction history screen with paged order, trade and statement feeds.
 */
class TransactionHistoryViewModel(
    repo: FPositionRepo,
    statementRepo: StatementRepo,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    val repository: FPositionRepo = repo
    val statementRepository: StatementRepo = statementRepo

    /**
     * Screens collect this flow. Each loadData swaps in new paging flows, so collectors must
     * switch to the latest ones.
     */
    val uiState: MutableStateFlow<FTransactionState> = MutableStateFlow(FTransactionState())

    var job: Job? = null

    init {
        initConnectionListener()
        // Any repository notification rebuilds every pager and forces a network refresh.
        repository.addListener { loadData(true) }
        // The first load runs on the IO dispatcher and may use cached data.
        viewModelScope.launch(Dispatchers.IO) { loadData(false) }
        // A placed or cancelled order, or a changed margin (UpdatePositions), reloads the lists.
        viewModelScope.launch { FTransactionInitListener(this@TransactionHistoryViewModel).startActionF() }
    }

    /**
     * Builds paging flows for order, trade and statement history and loads dependent data.
     */
    fun loadData(forceNetwork: Boolean) {
        uiState.update { currentState ->
            currentState.copy(
                orderData = Pager(PagingConfig(pageSize = 20)) {
                    OrderHistoryPager(
                        repository
                    )
                }.flow.flowOn(Dispatchers.IO).cachedIn(viewModelScope),
                tradeData = Pager(PagingConfig(pageSize = 20)) {
                    TradeHistoryPager(
                        repository
                    )
                }.flow.flowOn(Dispatchers.IO).cachedIn(viewModelScope),
                transactionData = Pager(PagingConfig(pageSize = 20)) {
                    TransactionHistoryPager(repository)
                }.flow.flowOn(Dispatchers.IO).cachedIn(viewModelScope),
            )
        }
        // The two refreshes run concurrently in separate coroutines, and both receive the caller's
        // forceNetwork choice.
        viewModelScope.launch(Dispatchers.IO) { repository.refreshOpenOrders(forceNetwork) }
        viewModelScope.launch(Dispatchers.IO) { repository.refreshOpenPositions(forceNetwork) }
    }

    /** Reloads every list from the network half a second after the call. */
    fun refresh() {
        viewModelScope.launch { RefreshDataCoroutine(this@TransactionHistoryViewModel).invoke() }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // copy changes only isOnline, so the existing paging flows stay in place.
        uiState.update { it.copy(isOnline = isOnline) }
    }


}
