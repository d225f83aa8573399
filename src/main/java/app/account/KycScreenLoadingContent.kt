/*
 * Holds every argument AccountStatusContent needs as constructor fields and forwards them
 * unchanged when invoked inside a composition.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.animation.ShakeState
import kyc.UserInfo
import kyc.info.ZKycInfo

class KycScreenLoadingContent(private val isEnabled: Boolean, private val isLoading: Boolean, private val kycState: UserInfo?, private val uiState: ZKycInfo?, private val navigateToKyc: () -> Unit, private val navigateToVerifyBank: () -> Unit, private val navigateToRaiseTicket: () -> Unit, private val navigateToViewDetails: () -> Unit, private val navigateToVerifyEmail: () -> Unit, private val navigateToLogin: () -> Unit, private val navigateToSignUp: () -> Unit, private val loadingContent: @Composable () -> Unit, private val mainContent: @Composable () -> Unit, private val modifier: Modifier, private val isAutoKyc: Boolean, private val actions: ShakeState) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so reordering the constructor parameters or
        // AccountStatusContent's parameters can silently swap same-typed callbacks such as
        // navigateToLogin and navigateToSignUp. Keep both lists in the same order.
        AccountStatusContent(isEnabled, isLoading, kycState, uiState, navigateToKyc, navigateToVerifyBank, navigateToRaiseTicket, navigateToViewDetails, navigateToVerifyEmail, navigateToLogin, navigateToSignUp, loadingContent, mainContent, modifier, isAutoKyc, actions)
    }
}
