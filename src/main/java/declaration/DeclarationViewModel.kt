package declaration

import androidx.lifecycle.viewModelScope
import com.ralrevik.common.ConnectionViewModel
import app.configuration.ConfigurationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.NetworkMonitor
import feature.kyc.KycRepo
import app.kyc.KycAutoApproveUseCase

internal class DeclarationViewModel(
    val kycRepo: KycRepo,
    val configProvider: ConfigurationProvider,
    val autoApproveUseCase: KycAutoApproveUseCase,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    /**
     * Single holder of screen state; the helper functions in this package update it directly.
     */
    val uiState = MutableStateFlow(DeclarationUiState())

    override fun onConnectivityChange(isConnected: Boolean) {
    }

    init {
        // Config is collected while viewModelScope lives, with upstream work on IO. Each emission
        // rewrites uiState. Connection listening starts after collection is launched.
        configProvider.observeConfig()
            .flowOn(Dispatchers.IO)
            .onEach { config ->
                DeclarationObserveConfig(config, this)
            }
            .launchIn(viewModelScope)

        initConnectionListener()
    }
}
