/*
 * Holds every argument AccountStatusScreen needs as constructor fields and passes them through
 * unchanged when invoked inside a composition.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui.shimmer.ShimmerState

class KycScreenWithNavigationContent(private val isEnabled: Boolean, private val isLoading: Boolean, private val kycState: UserInfo?, private val uiState: ZKycInfo?, private val navigateToKyc: () -> Unit, private val navigateToVerifyBank: () -> Unit, private val navigateToRaiseTicket: () -> Unit, private val navigateToViewDetails: () -> Unit, private val navigateToVerifyEmail: () -> Unit, private val navigateToLogin: () -> Unit, private val navigateToSignUp: () -> Unit, private val onSummaryClick: () -> Unit, private val onFeeClick: () -> Unit, private val modifier: Modifier, private val actions: FeeKind, private val isVerified: Boolean, private val isAutoKyc: Boolean, private val errorState: ShimmerState) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so the constructor order must match AccountStatusScreen's
        // parameter order. Here the field named actions holds a FeeKind and errorState holds a
        // ShimmerState. The many () -> Unit callbacks would compile even if swapped.
        AccountStatusScreen(isEnabled, isLoading, kycState, uiState, navigateToKyc, navigateToVerifyBank, navigateToRaiseTicket, navigateToViewDetails, navigateToVerifyEmail, navigateToLogin, navigateToSignUp, onSummaryClick, onFeeClick, modifier, actions, isVerified, isAutoKyc, errorState)
    }
}
