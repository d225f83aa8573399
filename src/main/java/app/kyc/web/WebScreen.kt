package app.kyc.web

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.account.AccountStatusContent
import app.state.StateHelper
import state.webscreen.WebScreenState
import wallet.master.WalletMasterDefaults
import wallet.master.WalletMasterVm

/**
 * Shows the account status content over the web screen when the active tab is not allowed for the user.
 */
@Composable
fun WebScreen(
    webScreenState: WebScreenState,
    masterVm: WalletMasterVm,
    modifier: Modifier = Modifier
) {
    val masterState = StateHelper.collectAsState(masterVm.uiState)

    val walletState = WalletMasterDefaults.LocalNavigation.current

    AnimatedVisibility(
        visible = if (webScreenState.tabIndex.value == 2) {
            !webScreenState.tab2Allowed.value
        } else {
            !webScreenState.tab3Allowed.value
        },
        modifier = modifier,
        enter = slideIn(
            initialOffset = {
                IntOffset(0, it.height)
            }
        ) + fadeIn(),
        exit = slideOut(
            targetOffset = {
                IntOffset(0, it.height)
            }
        ) + fadeOut()
    ) {
        val isLoading =
            masterState.value.kycInfo == null && masterState.value.isLoading

        val isLoggedIn = masterState.value.isLoggedIn
        val userInfo = masterState.value.userInfo
        val kycInfo = masterState.value.kycInfo

        AccountStatusContent(
            isLoading = isLoading,
            isLoggedIn = isLoggedIn,
            userInfo = userInfo,
            kycInfo = kycInfo,
            kycFlowUseCase = walletState.oldAppNavigation::navigateToKyc,
            addBankUseCase = walletState.oldAppNavigation::navigateToAddBank,
            raiseTicketUseCase = walletState.oldAppNavigation::navigateToRaiseTicket,
            kycDetailUseCase = walletState.oldAppNavigation::navigateToKycDetail,
            verifyEmailUseCase = walletState.oldAppNavigation::navigateToVerifyEmail,
            loginUseCase = walletState.oldAppNavigation::navigateToLogin,
            signUpUseCase = walletState.oldAppNavigation::navigateToSignUp,
            loginCta = lambdaOne,
            signupCta = lambdaTwo,
            shakeState = webScreenState.shakeState
        )
    }
}
