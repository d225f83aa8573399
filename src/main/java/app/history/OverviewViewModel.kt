/*
 * Keeps one OverviewState in a StateFlow that the screen reads, and fills it from the repository,
 * the paging source and saved settings. Callers must put the pack id into state before calling
 * loadOverview or loadHistory, because both read state.value.id at call time. loadOverview turns a
 * stream of Outcome values into progress, error, total value and coin list fields, while
 * loadHistory stores a cached paged flow. The amount visibility flag starts from settings, and
 * each toggle updates state at once and saves the new value after a short pause.
 */
package app.history

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.core.Outcome
import app.synenia.CoinOverviewUiData
import app.synenia.PackUiDataFactory
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import crypto.pack.CryptoPackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import overview.OverviewState
import ui2.Marker
import androidx.paging.PagingSource
import app.synenia.PackHistoryUiData

class OverviewViewModel(
    networkMonitor: NetworkMonitor,
    private val settings: ZSettings,
    val repo: CryptoPackRepository
) : ConnectionViewModel(networkMonitor) {

    val state = MutableStateFlow(OverviewState())
    /**
     * Holds the pending settings write so a newer toggle can cancel it before it runs.
     */
    private var visibilityJob: Job? = null
    /**
     * Holds the running overview collection so a reload stops the old stream and only one stream
     * writes overview fields.
     */
    private var overviewJob: Job? = null

    init {
        // Initialize network connectivity listener
        initConnectionListener()

        // Grab saved amount visibility state
        viewModelScope.launch(Dispatchers.IO) {
            // A missing saved value means amounts are shown.
            val initialVisibility =
                settings.flowSettings.getBoolean(PreferenceKey.AmountVisibilityKey.key) ?: true
            state.update { it.copy(showAmount = initialVisibility) }
        }
    }

    // Builds a paged history flow and stores it in state
    fun loadHistory() {
        val pager = Pager(
            // The source numbers its pages by the load size, so the first load asks for 20 too.
            config = PagingConfig(pageSize = 20, initialLoadSize = 20)
        ){
            @Suppress("UNCHECKED_CAST")
            (HistoryPager(state.value.id, repo) as PagingSource<Int, PackHistoryUiData>)
        }
        // Each call replaces the history flow with a new pager for the current id, and cachedIn
        // keeps loaded pages for as long as the view model lives.
        state.update { it.copy(historyData = pager.flow.flowOn(Dispatchers.IO).cachedIn(viewModelScope)) }
    }

    // Fetches current overview summary state data values
    fun loadOverview() {
        overviewJob?.cancel()
        overviewJob = repo.observePackOverview(state.value.id).onEach { result ->
            when (result) {
                Outcome.Loading -> {
                    // Clears any earlier error message so it is not shown while the new load runs.
                    state.update { it.copy(overviewProgress = Marker.Loading, overviewError = "") }
                }
                is Outcome.Failure -> {
                    state.update {
                        it.copy(
                            overviewProgress = Marker.Error,
                            overviewError = result.message
                        )
                    }
                }
                is Outcome.Success -> {
                    // Maps the total value through PackUiDataFactory and turns each coin into
                    // CoinOverviewUiData, carrying displayDecimal over as decimalPlacement.
                    state.update {
                        it.copy(
                            overviewProgress = Marker.Success,
                            packValueData = with(PackUiDataFactory) { result.data!!.totalValue.fromCoinSnapshot() },
                            packCoinList = result.data!!.coins.map { coin ->
                                CoinOverviewUiData(
                                    quantity = coin.quantity,
                                    decimalPlacement = coin.displayDecimal,
                                    coinName = coin.coinName,
                                    iconUrl = coin.coinIconUrl,
                                    coinCode = coin.coinCode
                                )
                            }
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }

    // Toggles amount visibility option persistently
    fun toggleAmountVisibility(visible: Boolean) {
        state.update { it.copy(showAmount = visible) }
        visibilityJob?.cancel()
        visibilityJob = viewModelScope.launch(Dispatchers.IO) {
            // Three toggles within 300 ms cancel the first two writes, so only the last value is
            // saved.
            delay(300) // debounce rapid toggles before persisting
            settings.setData(PreferenceKey.AmountVisibilityKey, visible)
        }
    }

    // Reloads the overview when the network comes back after a failed load
    override fun onConnectivityChange(online: Boolean) {
        // Offline events, and online events after a Loading or Success result, do nothing.
        if (online && state.value.overviewProgress is Marker.Error) {
            loadOverview()
        }
    }
}
