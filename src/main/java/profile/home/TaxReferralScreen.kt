/*
 * Builds the scrollable profile home screen from HomeUiState, BeldeNorUiState and
 * TemporaryReferralUiState, choosing which cards and sections appear from the session flag, KYC
 * status and config feature flags. Nearly every user action is passed out as a Destination through
 * navigate. Copying the referral code writes to the clipboard before calling onCopyCode, and
 * social links open an ACTION_VIEW intent through context. The outer Column owns vertical
 * scrolling through scrollState, and the header row sits outside the horizontally padded inner
 * Column. The referral panel is placed in one of two slots, picked by showReferralAboveWallet.
 */
package profile.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.banner.MessageType
import app.banner.VerticalSpacer
import app.kyc.module.PriorityLevel
import app.core.orFalse
import app.core.orTrue
import app.kyc.ui4.ProceedCard
import app.kyc.ui4.ReferralPanelContent
import app.verification.VerificationStepCard
import app.nav.graph.Destination
import profile.ProfileLocal
import app.settings.AboutUsSection
import app.settings.AccountSettingsSection
import app.settings.ListingRow
import app.settings.LogoutSection
import app.settings.LendSendReceiveSection
import app.settings.SocialIconButtons
import app.settings.SupportSection
import app.settings.BraveSection
import app.settings.walletSummary
import ui2.Marker
import app.verification.toVerificationStep
import profile.referral.TemporaryReferralUiState
import beldenor.BeldeNorUiState
import beldenor.BeldeNorStatus

/**
 * scrollState is remembered by default, so the scroll position survives recomposition; a caller
 * can pass its own state to control or observe scrolling.
 */
@Composable
fun ReferralContent(
    uiState: HomeUiState,
    beldeNorUiState: BeldeNorUiState,
    temporaryReferralUiState: TemporaryReferralUiState,
    navigate: (Destination) -> Unit,
    onCopyCode: () -> Unit,
    onRefer: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    context: Context = LocalContext.current,
    onShare: (String, String, MessageType) -> Unit = { _, _, _ -> }
) {
    // Read once per composition and captured by both copy-code lambdas, so the text reaches the
    // clipboard before onCopyCode runs.
    val clipboardManager = LocalClipboardManager.current
    val user       = uiState.userInfo
    val kyc        = uiState.kycInfo
    val config     = uiState.config
    // The session flag gates the header row, the Brave section and logout, and its negation shows
    // the login ProceedCard instead.
    val isLoggedIn = uiState.isActiveSession
    // Null whenever config is null; the == true checks below then evaluate to false, so the
    // referral panel is hidden without config.
    val features   = config?.feature

    Column(
        modifier            = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header row is composed only for an active session, directly in the scrolling Column
        // and outside the horizontal padding.
        if (isLoggedIn) {
            // Missing KYC info is shown as PriorityNone rather than left null.
            val kycStatus = kyc?.kycStatus ?: PriorityLevel.PriorityNone
            // When feeData is null the balance falls back to -1.0, so ListingRow receives a
            // negative value instead of a 30-day trade total.
            ListingRow(
                name        = user?.name.orEmpty(),
                subtitle    = user?.email.orEmpty(),
                priority    = kycStatus,
                showAmountBadge = user?.isEmailVerified.orFalse() || kycStatus is PriorityLevel.PriorityLow,
                defaultLabel = uiState.feeData?.customerLevel,
                canUseBalance = features?.isExchangeAllowed.orFalse(),
                onClick     = { navigate(Destination.ProfileDetail) },
                onUserLevelClick = { navigate(Destination.VipLevel) },
                balance     = uiState.feeData?.tradeValue30Days ?: -1.0
            )
        }

        Column(
            modifier            = modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (!isLoggedIn) {
                ProceedCard(
                    onProceed = { navigate(Destination.Login) },
                    modifier  = Modifier.padding(top = 16.dp)
                )
            }
            // The verification card is skipped when KYC info is absent or the status is
            // PriorityLow, the value the code below treats as verified.
            if (kyc != null && kyc.kycStatus != PriorityLevel.PriorityLow) {
                val verificationStep = kyc.toVerificationStep()
                // The card's visibility follows whether toVerificationStep produced a step for the
                // current KYC info.
                AnimatedVisibility(visible = verificationStep != null) {
                    VerificationStepCard(
                        verificationStep!!,
                        navigateToKyc = { navigate(Destination.Kyc) },
                        navigateToVerifyBank = { navigate(Destination.VerifyBank) },
                        navigateToRaiseTicket = { navigate(Destination.RaiseTicket) },
                        navigateToViewDetails = { navigate(Destination.KycDetail) },
                        enabled    = true
                    )
                }
            }

            // Verified, logged-in users see the referral panel above the wallet; everyone else below it.
            val isKycVerified = kyc?.kycStatus == PriorityLevel.PriorityLow
            // Example: logged in with PriorityLow gives true and the panel goes above the wallet;
            // logged out, or logged in with any other status, gives false and it goes below. Both
            // slot conditions test the same referral flag with opposite values of this boolean, so
            // at most one panel is composed.
            val showReferralAboveWallet = isLoggedIn && isKycVerified
            if (showReferralAboveWallet && features?.isReferralAllowed == true) {
                // Nothing is drawn in this slot until both referralDetails and userReferral are
                // non-null.
                temporaryReferralUiState.referralDetails?.userReferral?.let { referral ->
                    ReferralPanelContent(
                        visible        = uiState.isActiveSession,
                        description    = referral.referralCode,
                        onLogin        = { navigate(Destination.Login) },
                        onRefer        = onRefer,
                        onCopyCode     = {
                            clipboardManager.setText(AnnotatedString(referral.referralCode))
                            onCopyCode()
                        },
                        navigateToReferral = { navigate(Destination.Referral) }
                    )
                }
            }

            // The wallet summary is shown whether or not a session is active, and its currency
            // comes from ProfileLocal's user config.
            walletSummary(
                balance      = uiState.fiatBalance,
                currency     = ProfileLocal.current.userConfig.currency,
                step         = user?.bankStatus,
                onWalletClick = { navigate(Destination.Wallet) },
                onBankClick  = { navigate(Destination.Bank) },
                onOrderClick = { navigate(Destination.Order) },
                onStatementClick = { navigate(Destination.Statement) }
            )

            // Requires config to be present, lending enabled and a non-global user; config is
            // non-null inside this block, so feature is read without safe calls.
            if (config != null && config.feature.isLendingAllowed && !uiState.isGlobalUser) {
                LendSendReceiveSection(
                    showLend      = config.config.countryDetail?.allowsSending.orTrue(),
                    showSend      = config.config.countryDetail?.allowsReceiving.orTrue(),
                    onLendClick   = { navigate(Destination.Lending) },
                    onSendClick   = { navigate(Destination.SendCrypto) },
                    onReceiveClick = { navigate(Destination.ReceiveCrypto) }
                )
            }

            // The lower slot for the referral panel, used whenever the upper one was not.
            if (!showReferralAboveWallet && features?.isReferralAllowed == true) {
                temporaryReferralUiState.referralDetails?.userReferral?.let { referral ->
                    ReferralPanelContent(
                        visible        = uiState.isActiveSession,
                        description    = referral.referralCode,
                        onLogin        = { navigate(Destination.Login) },
                        onRefer        = onRefer,
                        onCopyCode     = {
                            clipboardManager.setText(AnnotatedString(referral.referralCode))
                            onCopyCode()
                        },
                        navigateToReferral = { navigate(Destination.Referral) }
                    )
                }
            }

            // Either the Brave reward flag or the BeldeNor flag admits the section, but it is
            // still composed only for a logged-in user.
            if (features?.isBraveRewardAllowed.orFalse() || features?.isBeldeNorSupport.orFalse()) {
                if (isLoggedIn) {
                    // showBrave reads the Brave flag again from uiState.config, so a config
                    // enabling only BeldeNor still composes the section with showBrave from that
                    // flag. loading follows the BeldeNor status request, and a BeldeNor click
                    // casts its argument to BeldeNorStatus before navigating.
                    AnimatedVisibility(visible = true) {
                        BraveSection(
                            showBrave          = uiState.config?.feature?.isBraveRewardAllowed.orFalse(),
                            showBeldeNor       = uiState.braveProgress is Marker.Loading,
                            beldeNorSelected   = uiState.isBraveConnected,
                            loading             = beldeNorUiState.statusState is Marker.Loading,
                            state               = beldeNorUiState.status,
                            onBraveClick       = { navigate(Destination.Brave) },
                            onBeldeNorClick     = { navigate(Destination.BeldeNor(it as BeldeNorStatus)) }
                        )
                    }
                }
            }

            // Support, account settings, about-us and social buttons are composed for every user,
            // logged in or not.
            SupportSection(
                onSupportClick = { navigate(Destination.Support) },
                onFeesClick    = { navigate(Destination.Fees) }
            )

            AccountSettingsSection(
                onNotificationClick = { navigate(Destination.Notification) },
                onSecurityClick = { navigate(Destination.Security) },
                onAppearanceClick = { navigate(Destination.Appearance) }
            )

            AboutUsSection(onAboutUsClick = { navigate(Destination.AboutUs) })

            // Each social link is parsed into a Uri and opened with an ACTION_VIEW intent through
            // the injected context, bypassing navigate.
            SocialIconButtons(onClick = { link ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            })

            // Logout appears only for an active session, so a logged-out screen ends after the
            // social buttons and spacer.
            if (isLoggedIn) {
                LogoutSection(onLogout = { navigate(Destination.Logout) })
            }

            // Adds 16dp below the last section, so scrolling to the end leaves space after it.
            VerticalSpacer(16.dp)
        }
    }
}
