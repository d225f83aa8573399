package app.account

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.animation.ShakeState
import app.ui.animation.rememberShakeState
import kyc.UserInfo
import kyc.info.ZKycInfo

/**
 * Shows [earlyAccessKycBanner] while loading, then the screen the account's state calls for
 * (support, login prompt, e-mail, KYC or bank status), or [action] once the account may trade.
 * The seven callbacks are positional in several callers: keep their order.
 */
@Composable
fun AccountStatusContent(
    loading: Boolean,
    isLoggedIn: Boolean,
    userInfo: UserInfo?,
    kycInfo: ZKycInfo?,
    onKycClick: () -> Unit,
    onAddBankClick: () -> Unit,
    onRaiseTicketClick: () -> Unit,
    onVerifyKycClick: () -> Unit,
    onVerifyEmailClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    earlyAccessKycBanner: @Composable () -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isAutoKyc: Boolean = false,
    shakeState: ShakeState = rememberShakeState(),
) {
    AnimatedContent(targetState = loading, modifier = modifier, label = "account_status") { isLoading ->
        KycScreenBodyContent(
            earlyAccessKycBanner, userInfo, onRaiseTicketClick, shakeState, isLoggedIn, onLoginClick,
            onSignUpClick, kycInfo, onVerifyEmailClick, action, onAddBankClick, onKycClick, onVerifyKycClick,
        )(isLoading)
    }
}
