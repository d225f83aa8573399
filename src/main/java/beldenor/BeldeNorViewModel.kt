/*
 * Keeps one MutableStateFlow of screen state for a status and its connect and disconnect actions,
 * and every path changes it by copying the current value. The init block watches userProvider's
 * info flow: a Success whose kycStatus is PriorityLow starts a forced, visible status fetch, and
 * any other emission sets status to Unknown. fetchStatus and toggleConnection each collect a
 * repository flow on Dispatchers.IO inside viewModelScope, so collection ends when the ViewModel
 * is cleared. Status loads write statusState, while connect and disconnect outcomes go through the
 * two collector classes into connectState or disconnectState.
 */
package beldenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kyc.info.KycRepository
import kyc.info.KycState
import beldenor.BeldeNorStatus
import app.kyc.module.PriorityLevel
import dravotix.BeldeNorRepo
import ui2.Marker

class BeldeNorViewModel(
    private val repo: BeldeNorRepo,
    private val userProvider: KycRepository
) :
    ViewModel() {
    /**
     * Public and mutable so the collectors can write it; errorMessage is shared by all three
     * operations, so the latest one to fail or start a visible load overwrites it.
     */
    val uiState = MutableStateFlow(BeldeNorUiState())

    init {
        userProvider.getInfoFlow()
            .onEach { state ->
                if (state is KycState.Success && state.kycInfo.kycStatus is PriorityLevel.PriorityLow) {
                    // Runs on every matching emission, so each new PriorityLow Success starts
                    // another fetch.
                    fetchStatus(forceRefresh = true, silent = false)
                } else {
                    uiState.update {
                        it.copy(status = BeldeNorStatus.Unknown)
                    }

                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a separate collection, so overlapping calls run side by side and whichever
     * emits last decides each field.
     */
    fun fetchStatus(forceRefresh: Boolean, silent: Boolean) {
        repo.getBeldeNorStatus(forceRefresh).onEach { result ->
            when (result) {
                is Outcome.Failure -> {
                    uiState.update {
                        it.copy(
                            statusState = Marker.Error,
                            errorMessage = result.message
                        )
                    }
                }

                Outcome.Loading -> {
                    // A silent refresh leaves the current state untouched while loading
                    if (!silent) {
                        uiState.update {
                            it.copy(
                                statusState = Marker.Loading,
                                errorMessage = null
                            )
                        }
                    }
                }

                is Outcome.Success -> {
                    // Within a fetch only Success changes status; a Failure keeps the last known
                    // status and marks only statusState and errorMessage.
                    uiState.update {
                        it.copy(
                            statusState = Marker.Success,
                            status = result.data!!
                        )
                    }

                }
            }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }

    /** A visible, forced fetch, as after a failed status load. */
    fun refreshStatus() = fetchStatus(forceRefresh = true, silent = false)

    /** Sends Connected or Disconnected; the matching collector maps each outcome onto uiState. */
    fun toggleConnection(connect: Boolean) {
        val status = if (connect) BeldeNorStatus.Connected else BeldeNorStatus.Disconnected
        val collect: (Outcome<String, BeldeNorStatus>) -> Unit =
            if (connect) ConnectBeldeNorCollector(this)::emit else DisconnectBeldeNorCollector(this)::emit
        repo.updateBeldeNorStatus(status).onEach { collect(it) }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }
}
