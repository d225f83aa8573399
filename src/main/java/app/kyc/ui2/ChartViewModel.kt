/*
 * Keeps the chart state in one flow, updated from the session status stream, connectivity
 * callbacks and favourite toggles. Each source writes through state.update with copy, so it
 * changes only its own fields.
 */
package app.kyc.ui2

import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kyc.info.KycRepository
import jalterel.repository.QtMasterRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import app.core.Outcome
import com.ralrevik.core.db.objects.ZInstantCoin.Companion.copyCoin
import kotlinx.coroutines.launch

class ChartViewModel(
    val qtMasterRepo: QtMasterRepo,
    val userProvider: KycRepository,
    networkMonitor: NetworkMonitor

) : ConnectionViewModel(networkMonitor) {

    val state = MutableStateFlow(ChartUiState())

    init {
        // Seeds the session flag from the repository's current value before the status flow emits.
        state.update { it.copy(isActiveSession = userProvider.isLoaded()) }
        // Each status emission is written through a new UserSessionCollector; collection runs on
        // IO for the lifetime of viewModelScope.
        userProvider.getStatusFlow().onEach { UserSessionCollector(this, it).collect() }
            .flowOn(Dispatchers.IO).launchIn(viewModelScope)
        initConnectionListener()
    }

    /** The toolbar's favourite: the server toggles the pair, and the shown coin takes the new status. */
    fun toggleFavourite() {
        // With no loaded pair there is nothing to toggle, so the call does nothing.
        val coin = state.value.pairInfo ?: return
        viewModelScope.launch {
            // Only a success changes state; the coin captured at call time becomes favourite only
            // when the result data is exactly true.
            qtMasterRepo.toggleFavCoin(coin.pairId).collect { result ->
                if (result is Outcome.Success) state.update { it.copy(pairInfo = coin.copyCoin(result.data == true)) }
            }
        }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        state.update { it.copy(isOnline = isOnline) }
    }
}
