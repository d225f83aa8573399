/*
 * Drives the KYC detail screen by merging two streams into one state flow. Configuration updates
 * set the country feature config. loadData runs the KYC loader and maps each outcome onto the
 * progress marker, data and error text. When connectivity returns after a failed load, it reloads
 * with forceRefresh set.
 */
package feature.kyc.detail

import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationProvider
import app.core.Outcome
import app.kyc.KycContext
import app.kyc.KycLoader
import app.core.safeFlow
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ui2.Marker

class KycDetailViewModel(
    private val userCase: KycContext,
    private val configProvider: ConfigurationProvider,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor) {

    /**
     * Each update copies the current state, so config and load results change only their own
     * fields.
     */
    val uiState: MutableStateFlow<KycDetailUiState> = MutableStateFlow(KycDetailUiState())

    init {
        initConnectionListener()
        // A null config sets the stored feature config back to null.
        configProvider.observeConfig()
            .flowOn(Dispatchers.IO)
            .onEach { talleVik ->
                uiState.update { it.copy(config = talleVik?.feature) }
            }
            .launchIn(viewModelScope)
    }

    fun loadData(forceRefresh: Boolean) {
        // Data that is already loaded is not fetched again
        if (uiState.value.progress is Marker.Success) return
        // A Failure keeps any previously loaded data, and a Success leaves the last error message
        // in place.
        safeFlow(KycLoader(forceRefresh, userCase))
            .flowOn(Dispatchers.IO)
            .onEach { outcome ->
                when (outcome) {
                    is Outcome.Failure -> uiState.update { it.copy(progress = Marker.Error, errorMessage = outcome.message) }
                    Outcome.Loading -> uiState.update { it.copy(progress = Marker.Loading) }
                    is Outcome.Success -> uiState.update { it.copy(progress = Marker.Success, data = outcome.data) }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // Retry after a failed load once the connection is back
        if (uiState.value.progress is Marker.Error && isOnline) {
            // The state here is Error, so the Success guard in loadData lets this call through,
            // and the loader is asked to fetch anew.
            loadData(forceRefresh = true)
        }
    }

}
