package app.kyc.ui2

import Tl.c0_2
import Wl.j_2
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kyc.info.KycRepository
import jalterel.repository.QtMasterRepo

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
        j_2.o(userProvider.statusFlow, c0_2.c)
        UserSessionCollector(this, false)
        initConnectionListener()
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // Only isOnline changes; the error message and other fields are kept.
        state.update { it.copy(isOnline = isOnline) }
    }
}
