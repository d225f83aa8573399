/*
 * Picks the KYC account screen from a loading flag and the user's KYC and verification data. All
 * callbacks and both fallback contents are constructor fields, so invoke takes only isLoading. The
 * when branches are checked top to bottom and the first match wins: loading, then a restricted
 * account, then the non-auto-KYC prompt. If kycState or uiState is null after those checks,
 * content is shown.
 */
package app.account

import androidx.compose.runtime.Composable
import app.kyc.module.FlowStep
import app.ui.animation.ShakeState
import app.verification.VerifyStatus
import app.verification.toVerificationStep
import kyc.UserInfo
import kyc.info.ZKycInfo

class KycScreenBodyContent(private val content: @Composable () -> Unit, private val kycState: UserInfo?, private val onNavigateToKyc: () -> Unit, private val actions: ShakeState, private val isAutoKyc: Boolean, private val onVerifyBank: () -> Unit, private val onRaiseTicket: () -> Unit, private val uiState: ZKycInfo?, private val onVerifyEmail: () -> Unit, private val altContent: @Composable () -> Unit, private val onSignUp: () -> Unit, private val onSummaryClick: () -> Unit, private val onFeeClick: () -> Unit) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        when {
            isLoading -> content()
            kycState?.isAccountRestricted == true -> SupportScreen(onNavigateToKyc, shakeState = actions)
            !isAutoKyc -> LoginPromptScreen(onVerifyBank, onRaiseTicket, shakeState = actions)
            // Email counts as done only when it is verified and pendingEmail is blank. A verified
            // user with a pending email change still lands on VerifyEmailScreen.
            kycState != null && uiState != null -> if (kycState.isEmailVerified && kycState.pendingEmail.isBlank()) {
                val verifyStatus: VerifyStatus? = uiState.toVerificationStep()
                if (verifyStatus != null) {
                    VerificationStatusScreen(
                        verifyStatus,
                        onSummaryClick,
                        onSignUp,
                        onNavigateToKyc,
                        onFeeClick,
                        shakeState = actions)
                } else {
                    // This is reached only when uiState maps to no verification step.
                    // FlowStepFourth swaps BankStatusScreen for altContent.
                    if (kycState.bankStatus == FlowStep.FlowStepFourth) {
                        altContent()
                    } else {
                        BankStatusScreen(kycState.bankStatus, onSignUp, shakeState = actions)
                    }
                }
            } else {
                VerifyEmailScreen(onVerifyEmail, shakeState = actions)
            }
            else -> content()
        }
    }
}
