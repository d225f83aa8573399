package app.account

import androidx.compose.runtime.Composable
import app.kyc.module.FlowStep
import app.ui.animation.ShakeState
import app.verification.VerifyStatus
import kyc.UserInfo
import kyc.info.ZKycInfo

class KycScreenBodyContent(private val content: @Composable () -> Unit, private val kycState: UserInfo?, private val onNavigateToKyc: () -> Unit, private val actions: ShakeState, private val isAutoKyc: Boolean, private val onVerifyBank: () -> Unit, private val onRaiseTicket: () -> Unit, private val uiState: ZKycInfo?, private val onVerifyEmail: () -> Unit, private val altContent: @Composable () -> Unit, private val onSignUp: () -> Unit, private val onSummaryClick: () -> Unit, private val onFeeClick: () -> Unit) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        // Branch order sets priority: loading, then restriction, then the auto-KYC check, then
        // email and status.
        when {
            isLoading -> content()
            // A restricted account shows support even when the other data is missing.
            kycState?.isAccountRestricted == true -> SupportScreen(onNavigateToKyc, actions = actions)
            !isAutoKyc -> LoginPromptScreen(onVerifyBank, onRaiseTicket, actions = actions)
            // With either value null, this falls through to content().
            kycState != null && uiState != null -> if (kycState.isEmailVerified && kycState.pendingEmail.isBlank()) {
                val verifyStatus: VerifyStatus? = toBadgeStatus(uiState)
                if (verifyStatus != null) {
                    VerificationStatusScreen(
                        verifyStatus,
                        onSummaryClick,
                        onSignUp,
                        onNavigateToKyc,
                        onFeeClick,
                        actions = actions)
                } else {
                    // A null badge status together with FlowStepFourth shows altContent; every
                    // other bank step shows BankStatusScreen.
                    if (kycState.bankStatus == FlowStep.FlowStepFourth) {
                        altContent()
                    } else {
                        BankStatusScreen(kycState.bankStatus, onSignUp, actions = actions)
                    }
                }
            } else {
                VerifyEmailScreen(onVerifyEmail, actions = actions)
            }
            else -> content()
        }
    }
}
