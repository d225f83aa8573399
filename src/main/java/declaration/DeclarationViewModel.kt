/*
 * Owns the declaration screen's state flow and the actions that change it. Each setter copies one
 * field into a new state. Config loading in init and the submit request both pass their emissions
 * to the top-level helpers, which write back into uiState. Both flows are collected in
 * viewModelScope, so they stop when the view model is cleared.
 */
package declaration

import androidx.lifecycle.viewModelScope
import com.ralrevik.common.ConnectionViewModel
import app.configuration.ConfigurationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.network.NetworkMonitor
import feature.kyc.KycRepo
import app.kyc.KycAutoApproveUseCase

internal class DeclarationViewModel(
    val kycRepo: KycRepo,
    val configProvider: ConfigurationProvider,
    val autoApproveUseCase: KycAutoApproveUseCase,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    val uiState = MutableStateFlow(DeclarationUiState())

    override fun onConnectivityChange(isConnected: Boolean) {
    }

    fun toggleConsent(checked: Boolean) = uiState.update { it.copy(isConsentChecked = checked) }

    fun politicallyExposed() = uiState.update { it.copy(isPoliticallyExposed = true) }

    fun notPoliticallyExposed() = uiState.update { it.copy(isPoliticallyExposed = false) }

    fun setIncome(item: SheetDataType) = uiState.update { it.copy(selectedIncome = item) }

    fun setFundSource(item: SheetDataType) = uiState.update { it.copy(selectedFundSource = item) }

    fun setOccupation(item: SheetDataType) = uiState.update { it.copy(selectedOccupation = item) }

    /** Sends the declaration; the outcomes land in uiState.submitState. The bar enables only with every answer given. */
    fun submitData() {
        val state = uiState.value
        // Income, fund and occupation must all be chosen, with numeric ids, before this runs, or
        // the !! and toInt calls throw. An unanswered exposure question is sent as false. Each
        // call starts its own collection.
        kycRepo.saveAMLInformation(
            state.selectedOccupation!!.uniqueId.toInt(),
            state.selectedFundSource!!.uniqueId.toInt(),
            state.selectedIncome!!.uniqueId.toInt(),
            state.isPoliticallyExposed == true,
        ).onEach { DeclarationSubmitData(it, this) }.launchIn(viewModelScope)
    }

    init {
        // Config is read on the IO dispatcher, while each value is handled downstream in
        // viewModelScope. The connection listener starts after this collection is launched.
        configProvider.observeConfig()
            .flowOn(Dispatchers.IO)
            .onEach { config ->
                DeclarationObserveConfig(config, this)
            }
            .launchIn(viewModelScope)

        initConnectionListener()
    }
}
