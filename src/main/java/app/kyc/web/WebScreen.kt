/*
 * Slides and fades an account status panel up from the bottom of the web screen whenever the
 * current tab is not allowed. The wallet view model's UI state is collected as Compose state, so
 * the panel recomposes when login, user or KYC data changes. Each call-to-action opens a screen
 * through the old app navigation taken from the wallet state composition local.
 */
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
import androidx.compose.runtime.collectAsState
import state.webscreen.WebScreenState
import wallet.master.LocalWalletState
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
    // Collecting the state here makes the panel content recompose whenever the view model emits a
    // new UI state.
    val masterState = masterVm.uiState.collectAsState()

    val walletState = LocalWalletState.current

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
        // The loader appears only before any KYC info has arrived. Once kycInfo is set, later
        // loads keep showing the existing content.
        val isLoading =
            masterState.value.kycInfo == null && masterState.value.isLoading

        val isLoggedIn = masterState.value.isLoggedIn
        val userInfo = masterState.value.userInfo
        val kycInfo = masterState.value.kycInfo

        AccountStatusContent(
            loading = isLoading,
            isLoggedIn = isLoggedIn,
            userInfo = userInfo,
            kycInfo = kycInfo,
            onKycClick = walletState.oldAppNavigation::navigateToKyc,
            onAddBankClick = walletState.oldAppNavigation::navigateToAddBank,
            onRaiseTicketClick = walletState.oldAppNavigation::navigateToRaiseTicket,
            onVerifyKycClick = walletState.oldAppNavigation::navigateToKycDetail,
            onVerifyEmailClick = walletState.oldAppNavigation::navigateToVerifyEmail,
            onLoginClick = walletState.oldAppNavigation::navigateToLogin,
            onSignUpClick = walletState.oldAppNavigation::navigateToSignUp,
            earlyAccessKycBanner = lambdaOne,
            action = lambdaTwo,
            shakeState = webScreenState.shakeState
        )
    }
}
