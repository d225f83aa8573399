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
import app.kyc.ui4.VerificationStepCard
import app.nav.graph.Destination
import app.preferences.LocalAppPreferences
import app.settings.AboutSection
import app.settings.AccountSettingsSection
import app.settings.ListingCard
import app.settings.LogoutSection
import app.settings.ServicesSection
import app.settings.SocialIconButtons
import app.settings.SupportSection
import app.settings.BeldeNorSection
import app.settings.walletSummary
import app.state.LoadState
import app.verification.getVerificationStepStatus
import profile.referral.TemporaryReferralUiState
import beldenor.BeldeNorUiState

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
    val clipboardManager = LocalClipboardManager.current
    val user       = uiState.userInfo
    val kyc        = uiState.kycInfo
    val config     = uiState.config
    val isLoggedIn = uiState.isActiveSession
    val features   = config?.feature

    // The outer column scrolls, so the logged-in card scrolls together with every section below
    // it.
    Column(
        modifier            = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (isLoggedIn) {
            // Null KYC info is treated as PriorityNone, so the card still gets a status.
            val kycStatus = kyc?.kycStatus ?: PriorityLevel.PriorityNone
            ListingCard(
                userName    = user?.name.orEmpty(),
                email       = user?.email.orEmpty(),
                kycStatus   = kycStatus,
                isVerified  = user?.isEmailVerified.orFalse() || kycStatus is PriorityLevel.PriorityLow,
                uniqueId    = uiState.feeData?.accountGuid,
                canBuy      = features?.isExchangeAllowed.orFalse(),
                onBuy       = { navigate(Destination.Buy) },
                onTaxReport = { navigate(Destination.TaxReport) },
                fiatBalance = uiState.feeData?.fee ?: -1.0
            )
        }

        Column(
            modifier            = modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Logged-out users get a login prompt at the top instead of the account card.
            if (!isLoggedIn) {
                ProceedCard(
                    onProceed = { navigate(Destination.Login) },
                    modifier  = Modifier.padding(top = 16.dp)
                )
            }
            // The card is skipped when there is no KYC info or the status is already PriorityLow.
            // It also stays hidden while getVerificationStepStatus returns null.
            if (kyc != null && kyc.kycStatus != PriorityLevel.PriorityLow) {
                val verificationStep = getVerificationStepStatus(kyc)
                AnimatedVisibility(visible = verificationStep != null) {
                    VerificationStepCard(
                        verificationStep!!,
                        onContinue = { navigate(Destination.Kyc) },
                        onRetry    = { navigate(Destination.KycRetry) },
                        onHelp     = { navigate(Destination.Support) },
                        onDetails  = { navigate(Destination.KycDetails) },
                        isCompact  = true
                    )
                }
            }

            // Verified, logged-in users see the referral panel above the wallet; everyone else below it.
            val isKycVerified = kyc?.kycStatus == PriorityLevel.PriorityLow
            val showReferralAboveWallet = isLoggedIn && isKycVerified
            if (showReferralAboveWallet && features?.isReferralEnabled == true) {
                // The code is copied to the clipboard before onCopyCode runs, so that callback can
                // count on the clipboard already holding it. No panel is drawn until a referral
                // has loaded.
                temporaryReferralUiState.referral?.let { referral ->
                    ReferralPanelContent(
                        isLoggedIn     = uiState.isActiveSession,
                        referralCode   = referral.code,
                        onDetailsClick = { navigate(Destination.ReferralDetails) },
                        onRefer        = onRefer,
                        onShareCode    = {
                            clipboardManager.setText(AnnotatedString(referral.code))
                            onCopyCode()
                        },
                        onHistoryClick = { navigate(Destination.ReferralHistory) }
                    )
                }
            }

            // The wallet summary is shown whether or not a session is active.
            walletSummary(
                fiatBalance  = uiState.fiatBalance,
                currencyCode = LocalAppPreferences.current.currency.code,
                memberSince  = user?.memberSince,
                onBuy        = { navigate(Destination.Buy) },
                onSell       = { navigate(Destination.Sell) },
                onWithdraw   = { navigate(Destination.Withdraw) },
                onStatement  = { navigate(Destination.Statement) }
            )

            // Services need a loaded config, the feature flag set to true and the section not
            // hidden. A missing services block defaults each of card and lend to enabled.
            if (config != null && config.feature?.isServicesEnabled == true && !uiState.isServicesHidden) {
                ServicesSection(
                    isCardEnabled = config.details.services?.isCardEnabled.orTrue(),
                    isLendEnabled = config.details.services?.isLendEnabled.orTrue(),
                    onCardClick   = { navigate(Destination.Card) },
                    onLendClick   = { navigate(Destination.Lend) },
                    onMoreClick   = { navigate(Destination.Services) }
                )
            }

            // This is the exact negation of the check above, so the referral panel is drawn at
            // most once, either above or below the wallet, and only when the referral flag is
            // true.
            if (!showReferralAboveWallet && features?.isReferralEnabled == true) {
                temporaryReferralUiState.referral?.let { referral ->
                    ReferralPanelContent(
                        isLoggedIn     = uiState.isActiveSession,
                        referralCode   = referral.code,
                        onDetailsClick = { navigate(Destination.ReferralDetails) },
                        onRefer        = onRefer,
                        onShareCode    = {
                            clipboardManager.setText(AnnotatedString(referral.code))
                            onCopyCode()
                        },
                        onHistoryClick = { navigate(Destination.ReferralHistory) }
                    )
                }
            }

            // Either tax flag opens this block, but only logged-in users see the section. The
            // report button follows only the tax report flag.
            if (features?.isTaxReportEnabled.orFalse() || features?.isBeldeNorEnabled.orFalse()) {
                if (isLoggedIn) {
                    AnimatedVisibility(visible = true) {
                        BeldeNorSection(
                            isTaxReportEnabled = uiState.config?.feature?.isTaxReportEnabled.orFalse(),
                            isTaxReportLoading = uiState.taxReportState is LoadState.Loading,
                            hasTaxReport       = uiState.hasTaxReport,
                            isBeldeNorLoading   = beldeNorUiState.loadState is LoadState.Loading,
                            beldeNor            = beldeNorUiState.beldeNor,
                            onTaxReportClick   = { navigate(Destination.TaxReport) },
                            onBeldeNorClick     = { navigate(it) }
                        )
                    }
                }
            }

            SupportSection(
                onHelpClick    = { navigate(Destination.Help) },
                onContactClick = { navigate(Destination.ContactUs) }
            )

            AccountSettingsSection(
                onProfileClick  = { navigate(Destination.Profile) },
                onIdentityClick = { navigate(Destination.Identity) },
                onPrivacyClick  = { navigate(Destination.Privacy) }
            )

            AboutSection(onAboutClick = { navigate(Destination.AboutUs) })

            // Each social link is opened with an ACTION_VIEW intent from the given context.
            SocialIconButtons(onIconClick = { link ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            })

            // Logout is offered only while a session is active.
            if (isLoggedIn) {
                LogoutSection(onLogout = { navigate(Destination.Logout) })
            }

            VerticalSpacer(16.dp)
        }
    }
}
