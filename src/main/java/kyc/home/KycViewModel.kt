/*
 * Holds the KYC home screen state in a single MutableStateFlow and drives it from three sources:
 * the KycLoader data flow, the auto-approve result stream, and connectivity changes from
 * ConnectionViewModel. Construction starts the listener, fills analytics parameters in the
 * background, subscribes to approval results, triggers the first load and copies the
 * restricted-account flag. updateSections rebuilds step lists locally without a reload, and
 * approveName forwards the current KYC state to the auto-approve use case.
 */
package kyc.home

import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.core.orFalse
import app.core.safeFlow
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.kyc.KycAutoApproveUseCase
import app.kyc.KycContext
import app.kyc.KycLoader
import app.kyc.module.ModuleCategory
import app.kyc.module.ModuleKind
import app.kyc.module.ResultState
import app.network.NetworkMonitor
import app.setup.AnalyticsPublisher
import com.ralrevik.common.ConnectionViewModel
import converters.StepFactory
import feature.kyc.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.KycType
import kyc.info.KycRepository
import ui2.Marker

internal class KycViewModel(
    val userRepo: UserRepo,
    val kycUseCase: KycContext,
    private val userProvider: KycRepository,
    private val settings: ZSettings,
    val analyticsPublisher: AnalyticsPublisher,
    private val approveUseCase: KycAutoApproveUseCase,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor) {
    /**
     * All writes go through update, so coroutines on IO and in viewModelScope each apply their
     * change to the latest state.
     */
    val uiState = MutableStateFlow(KycUiState())

    init {
        initConnectionListener()
        // The country code is read off the main thread; a missing value becomes an empty string in
        // the map.
        viewModelScope.launch(Dispatchers.IO) {
            val analyticsMap = mapOf(
                "platform" to "android",
                "country" to (settings.flowSettings.getString(PreferenceKey.CountryCodeKey.key) ?: "")
            )
            uiState.update { it.copy(analyticsParam = analyticsMap) }
        }
        // Approval results only touch statusProgress, kept separate from data and consent
        // progress.
        approveUseCase.observeResults()
            .onEach { result ->
                when (result) {
                    is Outcome.Failure -> uiState.update {
                        it.copy(statusProgress = Marker.Error)
                    }

                    is Outcome.Success -> uiState.update {
                        it.copy(statusProgress = Marker.Success)
                    }

                    Outcome.Loading -> uiState.update {
                        it.copy(statusProgress = Marker.Loading)
                    }
                }
            }
            .launchIn(viewModelScope)
        loadData()
        // This runs right after loadData launches its collection, so it does not wait for the
        // load; a missing success state or basic info counts as not restricted.
        uiState.update {
            it.copy(
                isRestrictedAccount = userProvider.getSuccessState()?.basicInfo?.isAccountRestricted.orFalse()
            )
        }
    }

    /**
     * Each call starts a separate collection in viewModelScope, with the loader running on IO.
     */
    fun loadData() {
        safeFlow(KycLoader(false, kycUseCase))
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                when (result) {
                    is Outcome.Failure ->
                        uiState.update {
                            it.copy(
                                dataProgress = Marker.Error,
                                errorMessage = result.message
                            )
                        }

                    is Outcome.Success ->
                        uiState.update {
                            it.copy(
                                dataProgress = Marker.Success,
                                data = result.data
                            )
                        }

                    Outcome.Loading ->
                        uiState.update {
                            // Loading resets consentProgress to Idle and clears errorMessage, so a
                            // fresh load drops any earlier consent result and error text.
                            it.copy(
                                dataProgress = Marker.Loading,
                                consentProgress = Marker.Idle,
                                errorMessage = ""
                            )
                        }
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateSections(module: String, showAsInitiated: Boolean) {
        val hasDeclaration = uiState.value.data?.hasDeclaration.orFalse()
        // With no loaded data this yields null, and the update below keeps data null.
        val updatedData = uiState.value.data?.let { kycData ->
            val addressSteps = StepFactory.createAddressSteps(
                moduleCategory = ModuleCategory.parse(module),
                reUploadOnKycRequired = hasDeclaration
            ).map {
                // When showAsInitiated is true every address step gets ResultStateFourth;
                // otherwise the factory's status stays.
                if (showAsInitiated) {
                    it.copy(status = ResultState.ResultStateFourth)
                } else {
                    it
                }
            }
            // These steps parse the same module string as a ModuleKind rather than a
            // ModuleCategory.
            val kycSteps = StepFactory.createSteps(
                moduleKind = ModuleKind.parse(module),
                reUploadOnKycRequired = hasDeclaration
            ).map {
                if (showAsInitiated) {
                    it.copy(status = ResultState.ResultStateFourth)
                } else {
                    it
                }
            }

            // kycType falls back to InHouse when no launch flow was recorded, and inProgress is
            // forced on.
            kycData.copy(
                manualKycSteps = addressSteps,
                autoKycSteps = kycSteps,
                kycType = uiState.value.latestLaunchHvFlow ?: KycType.InHouse,
                inProgress = true
            )
        }
        uiState.update { it.copy(data = updatedData) }
    }

    fun approveName(module: String) {
        // Auto-approve only when the given module is not the current one
        val data = uiState.value.data
        // The module match ignores case, so "abc" against an hvModule of "ABC" skips approval.
        if (data != null && !module.equals(data.hvModule, true)) {
            approveUseCase(uiState.value.data!!.kycState)
        }
    }

    override fun onConnectivityChange(isConnected: Boolean) {
        // Reload data when the connection comes back after a failed load
        if (isConnected && uiState.value.effectiveDataLoading is Marker.Error) {
            loadData()
        }
    }
}
