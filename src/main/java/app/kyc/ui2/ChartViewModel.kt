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

class ChartViewModel(
    val qtMasterRepo: QtMasterRepo,
    val userProvider: KycRepository,
    networkMonitor: NetworkMonitor

) : ConnectionViewModel(networkMonitor) {

    val state = MutableStateFlow(ChartUiState())

    init {
        // The session flag starts from whether the user data is already loaded, replacing the
        // default of true.
        state.update { it.copy(isActiveSession = userProvider.isLoaded()) }
        userProvider.getStatusFlow().onEach { UserSessionCollector(this, it).collect() }
            .flowOn(Dispatchers.IO).launchIn(viewModelScope)
        initConnectionListener()
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // Only isOnline changes; the error message and other fields are kept.
        state.update { it.copy(isOnline = isOnline) }
    }
}
