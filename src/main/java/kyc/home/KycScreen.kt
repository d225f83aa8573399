/*
 * Hosts the KYC home screen. It registers a launcher for the HyperKyc verification flow, maps each
 * status the flow returns onto the view model's state, and passes the collected UI state to
 * KycScreenContainer. Results leave the launcher callback in one of two ways: as navigation flags
 * set directly on uiState, or by first replacing kycUseCase.kycData and then setting the flags.
 * The container reacts to those flags. A change of flow starts a feature observer in the view
 * model's scope that reloads data on each emission.
 */
package kyc.home

import app.di.factories.CaseLambda1
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.CoinSheetRestart
import co.belrabex.hyperkyc.HyperKyc
import app.core.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.kyc.module.PriorityLevel
import kyc.KycType

@Composable
internal fun KycScreen(
    viewModel: KycViewModel,
    navigateUp: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToDetail: (Boolean) -> Unit,
    navigateToDeclaration: (Boolean, PriorityLevel) -> Unit,
    modifier: Modifier = Modifier
) {

    val hvContract = HyperKyc.Contract()
    // Statuses not listed below leave the state untouched. A null latestModule is passed on as an
    // empty module name.
    val hvLauncher = rememberLauncherForActivityResult(hvContract) { result ->
        when (result.status) {
            "auto_approved" -> {
                viewModel.updateSections(result.latestModule ?: "", showAsInitiated = true)
                viewModel.approveName(result.latestModule ?: "")
                // Exactly one navigation flag is set, chosen by hasDeclaration. Missing data or a
                // null flag reads as false, so the declaration screen is chosen. useCache is false
                // here, unlike the review and declined branches, which write kycData first.
                viewModel.uiState.update { it.copy(navigateToDeclaration = viewModel.uiState.value.data?.hasDeclaration.orFalse().not(), navigateToDetail = viewModel.uiState.value.data?.hasDeclaration.orFalse(), useCache = false) }
            }
            "error" -> {
                viewModel.uiState.update { it.copy(showHvError = true) }
            }
            "needs_review" -> {
                val kycData = viewModel.uiState.value.data
                // The pending copy is written to the use case before the flags change, so a cached
                // read after navigation sees PriorityMedium. With no loaded data, nothing happens.
                val pendingData = kycData?.copy(kycState = PriorityLevel.PriorityMedium)
                val hasDeclaration = viewModel.uiState.value.data?.hasDeclaration.orFalse()
                if (pendingData != null) {
                    viewModel.kycUseCase.kycData = pendingData
                    viewModel.uiState.update { it.copy(navigateToDetail = hasDeclaration, navigateToDeclaration = !hasDeclaration, useCache = true) }
                }
            }
            "auto_declined" -> {
                viewModel.approveName(result.latestModule ?: "")
                // Collect the rejection reasons reported for each document
                val reason = mutableListOf<String>()
                // Each reason is read from details as a nullable String. Missing or blank reasons
                // are skipped, so the list may be empty.
                val pan = result.details["pan_reason"] as String?
                if (pan.isNullOrBlank().not()) reason.add(pan ?: "")
                val address = result.details["addressProof_reason"] as String?
                if (address.isNullOrBlank().not()) reason.add(address ?: "")
                val selfie = result.details["selfie_reason"] as String?
                if (selfie.isNullOrBlank().not()) reason.add(selfie ?: "")
                // Because of the safe call, the copy arguments, including the increment of
                // currentStep, are evaluated only when data is present. The increment is prefix:
                // with currentStep 2 and totalSteps 3 it becomes 3, so kycLimitExceed is true.
                viewModel.uiState.value.data?.copy(
                    kycState = PriorityLevel.PriorityHigh,
                    kycLimitExceed = ++viewModel.kycUseCase.currentStep >= viewModel.kycUseCase.totalSteps,
                    rejectReasons = reason
                )?.let {
                    viewModel.kycUseCase.kycData = it
                    viewModel.uiState.update { it.copy(navigateToDetail = true, useCache = true) }
                }
            }
            "user_cancelled" -> {
                viewModel.approveName(result.latestModule ?: "")
                viewModel.analyticsPublisher.publish("kyc_canceled ") { CaseLambda1(8, viewModel, result).invoke(this) }
                viewModel.analyticsPublisher.publish("KYC Canceled") { CallbackDispatcher(6, viewModel, result).invoke(this) }
                // Cancellation updates the section with showAsInitiated false, while the approved
                // branch marks it as initiated.
                viewModel.updateSections(result.latestModule ?: "", showAsInitiated = false)
            }
        }
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // The emitted value is negated, so showLoader is true while isOnline emits false.
    val isOnline = !viewModel.isOnline().collectAsStateWithLifecycle().value

    KycScreenContainer(
        uiState = uiState,
        showLoader = isOnline,
        navigateUp = navigateUp,
        onRetry = viewModel::loadData,
        navigateToSupport = navigateToSupport,
        navigateToDeclaration = navigateToDeclaration,
        launchHvKyc = remember(hvLauncher, viewModel) { CoinSheetRestart(6, hvLauncher, viewModel) },
        onKycFlowChange = {
            val flowId = when (it) {
                KycType.Auto -> {
                    viewModel.uiState.value.data?.autoFlowId ?: ""
                }
                KycType.Manual -> {
                    viewModel.uiState.value.data?.manualFlowId ?: ""
                }
                else -> {
                    ""
                }
            }
            viewModel.userRepo.observeFeature(flowId)
                .flowOn(Dispatchers.IO)
                .onEach { viewModel.loadData() }
                .launchIn(viewModel.viewModelScope)
        },
        navigateToDetail = navigateToDetail,
        modifier = modifier
    )
}
