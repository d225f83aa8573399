/*
 * Backs the futures wallet screen with one WalletUiState flow, which both this view model and its
 * action classes update. On creation it starts the connectivity listener, an amount-visibility
 * listener on the IO dispatcher, a collector for balance emissions and the fiat balance fetch.
 * loadData rebuilds the paged history and starts the coin and balance refreshes. Each public
 * action launches a one-shot action object that receives this view model and uses its repositories
 * and state directly.
 */
package feature.future.wallet

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.coin.repository.CoinRepository
import app.datastore.ZSettings
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import future.repository.StatementRepo
import future.repository.WalletRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui2.Marker
import wallet.repo.WalletRepository
import kotlinx.coroutines.Dispatchers

class FWalletViewModel(
    val settings: ZSettings,
    val repo: WalletRepo,
    val walletRepo: WalletRepository,
    val coinRepo: CoinRepository,
    val statementRepo: StatementRepo,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    private val _uiState = MutableStateFlow(
        WalletUiState()
    )
    /**
     * The mutable flow itself is exposed so the action classes can call update on it.
     */
    val uiState = _uiState
    var userCreateJob: Job? = null

    init {
        initConnectionListener()
        viewModelScope.launch(Dispatchers.IO) {
            ListenAmountVisibility(this@FWalletViewModel).run()
        }
        // Every balance emission is mapped onto progressState and balance. Collection stops when
        // viewModelScope is cancelled.
        repo.getBalanceFlow()
            .onEach { ListenBalance(it, this@FWalletViewModel).run() }
            .launchIn(viewModelScope)

        FetchFiatBalance(this).run()
    }

    fun loadData() {
        // The history pager is rebuilt on every reload
        _uiState.update { state ->
            state.copy(
                historyList = Pager(
                    config = PagingConfig(pageSize = 20, initialLoadSize = 20),
                    pagingSourceFactory = { WalletHistoryPagingSource(repo) }
                ).flow.flowOn(Dispatchers.IO).cachedIn(viewModelScope)
            )
        }
        // The coin refresh has its own coroutine, so it runs alongside the balance refresh below
        // instead of waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            coinRepo.refreshCoinData()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // In this coroutine clearOngoingTransaction runs only after refreshBalance has
            // returned.
            repo.refreshBalance()
            walletRepo.clearOngoingTransaction()
        }
    }

    fun toggleAmountVisibility(visible: Boolean) {
        // This runs on viewModelScope's default dispatcher, and the settings write happens inside
        // the suspend action.
        viewModelScope.launch { ToggleAmountVisibilityAction(this@FWalletViewModel, visible)() }
    }

    fun transferFund(type: app.futures.enums.TransferType, amount: Double) {
        viewModelScope.launch { TransferFundAction(this@FWalletViewModel, type, amount)() }
    }

    fun sendStatement(filter: account.data.HistoryFilter) {
        viewModelScope.launch { SendStatementAction(this@FWalletViewModel, filter)() }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        _uiState.update { it.copy(isOnline = isOnline) }
        // The check reads uiState after the update above, so isOnline is already current. A reload
        // happens only when all three conditions hold. For example, an Error progress with
        // isOnline true but isFutureUserCreate false leaves the screen unchanged.
        if (uiState.value.progressState is Marker.Error && isOnline && uiState.value.isFutureUserCreate) {
            loadData()
        }
    }

}
