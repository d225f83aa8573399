/*
 * Decides which verification prompt, if any, to show, and shows it in an animated slot. It returns
 * without drawing anything when a logged-in user needs no action. Otherwise it switches between a
 * shimmer placeholder and one card, picked in a fixed priority order.
 */
package app.kyc.ui4

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.verification.toVerificationStep
import app.kyc.module.FlowStep.FlowStepFourth
import app.kyc.module.PriorityLevel
import app.theme2.StyleLocal
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

@Composable
fun renderVerificationBanner(
    loggedIn: Boolean,
    bannerVisible: Boolean,
    verificationState: ZKycInfo?,
    accountInfo: UserInfo?,
    navigateToKyc: () -> Unit,
    navigateToVerifyBank: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToViewDetails: () -> Unit,
    navigateToVerifyEmail: () -> Unit,
    onLogin: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
) {
    // True when the bank flow is not at FlowStepFourth, the account is restricted, the email is
    // unverified, or a pending email exists. A null accountInfo counts as no issue.
    val hasAccountIssue = accountInfo?.let { info ->
        !(info.bankStatus is FlowStepFourth)
                || info.isAccountRestricted
                || !info.isEmailVerified
                || info.pendingEmail.isNotEmpty()
    } ?: false

    // A null verificationState also counts as incomplete, because null never equals PriorityLow.
    val kycIncomplete = verificationState?.kycStatus != PriorityLevel.PriorityLow

    // Nothing to show for a logged-in user with no pending action
    if (loggedIn && !hasAccountIssue && !kycIncomplete) {
        return
    }

    Box(modifier = modifier) {
        // While bannerVisible is true the shimmer placeholder is shown. Each change of the flag
        // animates to the other content.
        AnimatedContent(
            targetState = bannerVisible,
            label = "banner",
        ) { showPlaceholder ->
            if (showPlaceholder) {
                renderPlaceholder()
            } else when {
                // Only the first matching branch renders: login first, then a restricted account,
                // then email, then KYC or bank.
                !loggedIn -> {
                    ProceedCard(onProceed = onLogin)
                }

                accountInfo?.isAccountRestricted == true -> {
                    HelpSection(navigateToSupport = navigateToRaiseTicket)
                }

                // If either state is still null here, no branch matches and the slot stays empty.
                verificationState != null && accountInfo != null -> {
                    if (!accountInfo.isEmailVerified || accountInfo.pendingEmail.isNotBlank()) {
                        VerifyEmailPrompt(navigateToVerifyEmail = navigateToVerifyEmail)
                    } else {
                        val verifyStatus = verificationState.toVerificationStep()

                        when {
                            // With no KYC step to show, only an unfinished bank flow produces a
                            // card. At FlowStepFourth nothing is drawn.
                            verifyStatus == null -> {
                                if (accountInfo.bankStatus != FlowStepFourth) {
                                    BankStatusCard(
                                        bankStatus = accountInfo.bankStatus,
                                        navigateToBank = navigateToVerifyBank,
                                    )
                                }
                            }

                            else -> {
                                KycTypeSection(
                                    type = verifyStatus,
                                    navigateToKyc = navigateToKyc,
                                    navigateToVerifyBank = navigateToVerifyBank,
                                    navigateToRaiseTicket = navigateToRaiseTicket,
                                    navigateToViewDetails = navigateToViewDetails,
                                    enabled = isEnabled
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun renderPlaceholder(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(StyleLocal.localStyle.current.shape.small),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The empty text has no size of its own. The 25dp padding, applied after the shimmer,
        // gives the block its height, and the shimmer paints the whole padded area.
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(StyleLocal.localStyle.current.shape.small, shimmerState)
                .padding(25.dp)
        )
    }
}
