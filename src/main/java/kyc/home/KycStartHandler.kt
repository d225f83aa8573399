/*
 * Decides what happens when the user starts a KYC flow. It first publishes start or reattempt
 * analytics. It then opens the consent sheet, routes to the declaration or detail screen, or
 * launches the verification flow through launchHvKyc. It reads only the uiState snapshot passed in
 * at construction.
 */
package kyc.home

import androidx.compose.runtime.MutableState
import app.ui.callbacks.SocketAnalyticsAction
import app.core.orFalse
import kotlinx.coroutines.launch
import app.kyc.module.PriorityLevel
import app.navigation2.BuyPackAnalyticsBuilder
import kyc.KycType as KYCFlowType

/**
 * Callable as a two-boolean function: the first argument picks manual or auto, the second says
 * whether this is the first start.
 */
class KycStartHandler(
    val uiState: KycUiState,
    val viewModel: KycScreenState,
    val autoStart: Boolean,
    val navigateToDetail: (Boolean) -> Unit,
    val navigateToDeclaration: (Boolean, PriorityLevel) -> Unit,
    val launchHvKyc: (Boolean) -> Unit,
    val isManualKyc: MutableState<Boolean>
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isManual: Boolean, isFirstStart: Boolean) {
        val kycData = uiState.data
        // Only a PriorityHigh state, which the declined result sets, counts as a reattempt.
        val isHighPriority = kycData?.kycState is PriorityLevel.PriorityHigh
        val analyticsParam = uiState.analyticsParam
        val event = if (isManual) "Zerodoc" else "AutoKyc"
        val apiName = if (isManual) "Zerodoc" else "Autokyc"
        // A previously rejected KYC is tracked as a reattempt, anything else as a fresh start
        if (isHighPriority) {
            // Missing data reports attempt 0.
            val attempt = kycData?.currentAttempt ?: 0
            viewModel.analyticsPublisher.publish("kyc_reattempt", KycCompositeLambda(attempt, analyticsParam, event))
            viewModel.analyticsPublisher.publish("KYC Reattempt", ReattemptAnalyticsLambda(attempt, apiName))
        }
        else {
            viewModel.analyticsPublisher.publish("kyc_initiated", BuyPackAnalyticsBuilder(2, analyticsParam, event))
            viewModel.analyticsPublisher.publish("KYC Initiated", SocketAnalyticsAction(apiName, 3))
        }
        // With autoStart set, only the consent sheet is shown, and isFirstStart has no effect.
        if (autoStart) {
            viewModel.scope.launch {
                viewModel.consentSheet.show()
            }
        } else {
            val kycData2 = uiState.data
            if (isFirstStart) {
                // A null declaration flag counts as false. That routes to the declaration screen,
                // with PriorityNone when no state is loaded.
                if (kycData2?.hasDeclaration.orFalse()) {
                    navigateToDetail(false)
                } else {
                    val priority = kycData2?.kycState ?: PriorityLevel.PriorityNone
                    navigateToDeclaration(isManual,priority)
                }
            } else {
                // Stores the negation of isManual before dispatching.
                isManualKyc.value = !isManual
                // Choosing the flow opposite to the current kycType launches it directly. On the
                // same flow, the consent sheet reopens while in progress, and otherwise the flow
                // launches. For example, isManual true with kycType Manual and inProgress true
                // shows the sheet.
                if (isManual) {
                    if (kycData2?.kycType == KYCFlowType.Auto) {
                        launchHvKyc(true)
                    } else if (kycData2?.inProgress.orFalse()) {
                        viewModel.toggleConsentSheet(true)
                    } else {
                        launchHvKyc(true)
                    }
                } else if (kycData2?.kycType == KYCFlowType.Manual) {
                    launchHvKyc(false)
                } else if (kycData2?.inProgress.orFalse()) {
                    viewModel.toggleConsentSheet(true)
                } else {
                    launchHvKyc(false)
                }
            }
        }
    }
}
