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

/**
 * Exposes the same mutable flow as uiState so the action classes in this package can update state
 * directly.
 */
class FWalletViewModel(
    val settings: ZSettings,
    val repo: WalletRepo,
    val walletRepo: WalletRepository,
    val coinRepo: CoinRepository,
    val statementRepo: StatementRepo,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    private val _uiState = MutableStateFlow(
        FWalletUiState()
    )
    val uiState = _uiState
    var userCreateJob: Job? = null

    init {
        initConnectionListener()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getAmountVisibility().collect {
                _uiState.update { state -> state.copy(isAmountVisible = it) }
            }
        }
        // Every balance emission rebuilds the list from WalletConstants, not from the current
        // state. Collection stops when viewModelScope is cancelled.
        repo.getBalanceFlow()
            .onEach {
                _uiState.update { state ->
                    state.copy(
                        selectionItems =
                            WalletConstants.walletSelectionItems
                                .map { selectionItem ->
                                    if (selectionItem.isSelected) {
                                        // Only selected items take their amount from the balance
                                        // map, and a code missing from the map shows 0.0.
                                        // Unselected items keep their constant values.
                                        selectionItem.copy(amount = it[selectionItem.uniqueCode]?.available ?: 0.0)
                                    } else {
                                        selectionItem
                                    }
                                }
                                .sortedByDescending { it.amount }
                    )
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            walletRepo.getOngoingTransactions().data
                .collect {
                    _uiState.update { state -> state.copy( ongoingTransactions = it.data) }
                }
        }
    }

    fun loadData() {
        // The history pager is rebuilt on every reload
        _uiState.update { state ->
            state.copy(
                historyList = Pager(
                    config = PagingConfig(pageSize = 0),
                    pagingSourceFactory = { repo.getFutureHistoryList() }
                ).flow.flowOn(Dispatchers.IO).cachedIn(viewModelScope)
            )
        }
        // The coin refresh runs in parallel with the balance refresh below.
        viewModelScope.launch(Dispatchers.IO) {
            coinRepo.refreshCoins()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The ongoing transactions are cleared only after refreshBalance returns, in the same
            // coroutine.
            repo.refreshBalance()
            walletRepo.clearOngoingTransaction()
        }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        _uiState.update { it.copy(isOnline = isOnline) }
        // This reads the state after isOnline was set above. A reload happens only after an error,
        // once back online, and only when isFutureUserCreate is set.
        if (uiState.value.progressState is Marker.Error && isOnline && uiState.value.isFutureUserCreate) {
            loadData()
        }
    }

}
