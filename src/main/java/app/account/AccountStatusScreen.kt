package app.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui.shimmer.ShimmerState

/**
 * AccountStatusContent with the fee row as its action: while loading, the fee row's shimmer
 * placeholder; once the account may trade, FeeActionRow with the summary and fee callbacks.
 * kind picks the button title (a Buy kind also shows the tax-inclusive fee label), and isVerified
 * picks "details" over "fees" in the fee label.
 */
@Composable
fun AccountStatusScreen(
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
    onSummaryClick: () -> Unit,
    onFeeClick: () -> Unit,
    modifier: Modifier,
    kind: FeeKind,
    isVerified: Boolean,
    isAutoKyc: Boolean,
    shimmerState: ShimmerState,
) {
    AccountStatusContent(
        loading, isLoggedIn, userInfo, kycInfo, onKycClick, onAddBankClick, onRaiseTicketClick,
        onVerifyKycClick, onVerifyEmailClick, onLoginClick, onSignUpClick,
        earlyAccessKycBanner = { ShimmerPlaceholder(shimmerState) },
        action = { FeeActionRow(onSummaryClick, onFeeClick, kind == FeeKind.Buy, kind = kind, isEnabled = isVerified) },
        modifier = modifier,
        isAutoKyc = isAutoKyc,
    )
}
