/*
 * Renders the account screen. AccountContainerWithViewModel collects the state flows of three view
 * models and passes their snapshots, along with callbacks bound to view-model methods, into
 * AccountContainer. AccountContainer draws a scaffold with a header, a pull-to-refresh referral
 * list and several modal sheets. All scaffold, scroll, sheet and refresh states live in one
 * AccountScreenState, so the effects, the header and the sheet callbacks drive the same objects.
 * Effects keyed on ui-state fields show snackbars, open the share intent, toggle the logging-out
 * sheet and navigate away after logout.
 */
package profile.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.banner.MessageType
import app.banner.ZPullToRefreshContainer
import app.cyravio.listing.ClickActionLambda
import app.kyc2.KycBottomSheet
import app.nav.graph.Destination
import app.profile.appearance.AppearanceSheet
import app.profile.appearance.KycSheet
import app.selection.LoginSignUpBottomSheet
import app.selection.showMessageSheet
import app.settings.NavHeaderContent
import app.theme.ThemeMode
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import app.verification.VerifyBottomSheet
import kotlinx.coroutines.launch
import refresh.rememberRefreshState
import profile.R
import profile.LogoutSheet
import profile.referral.TemporaryReferralUiState
import profile.referral.TemporaryReferralViewModel
import beldenor.BeldeNorUiState
import beldenor.BeldeNorViewModel

/**
 * Screen data comes only from the three ui states and screenState, and every change leaves through
 * the callbacks, so this composable holds no state of its own.
 */
@Composable
fun AccountContainer(uiState: HomeUiState,
                     beldeNorUiState: BeldeNorUiState,
                     temporaryReferralUiState: TemporaryReferralUiState,
                     screenState: AccountScreenState,
                     onThemeUpdate: (ThemeMode) -> Unit,
                     clearError: () -> Unit,
                     performLogout: () -> Unit,
                     onRefresh: () -> Unit,
                     handleNav: (Destination) -> Unit,
                     onCopyCode: () -> Unit,
                     onRefer: () -> Unit,
                     sharingComplete: () -> Unit,
                     modifier: Modifier = Modifier) {

    // Resolved during composition so the snackbar effect, which runs in a coroutine where
    // stringResource cannot be called, can use it as the title.
    val nothing = stringResource(R.string.nothing)

    val context = LocalContext.current

    // Used as the effect key, so the share effect restarts only when this flag changes and not
    // when other referral fields change.
    val shouldOpenShareSheet = temporaryReferralUiState.canOpenShareIntent

    LaunchedEffect(shouldOpenShareSheet) {
        if (temporaryReferralUiState.canOpenShareIntent) {
            // If the share info is null, the effect ends without calling sharingComplete and
            // leaves the flag as it is. The effect then will not rerun until the flag changes
            // value. Otherwise sharingComplete is invoked before the intent is launched.
            val (imageUri, text) = temporaryReferralUiState.referShareInfo ?: return@LaunchedEffect
            sharingComplete()
            context.openShareIntent(imageUri, text)
        }
    }

    // Keyed on the message text, so the same message arriving again before clearError changes the
    // field does not restart the effect. Errors are shown only while a session is active.
    // clearError runs 500 ms after showSnackbar returns.
    LaunchedEffect(uiState.errorMessage) {
        if (!uiState.errorMessage.isNullOrEmpty() && uiState.isActiveSession) {

            // The check above already excludes null and empty. The elvis only satisfies the
            // non-null parameter type, because a property read on uiState is not smart-cast.
            screenState.scaffoldState.showSnackbar(nothing, uiState.errorMessage ?: "", MessageType.Error)
            kotlinx.coroutines.delay(500L)
            clearError()
        }
    }

    // Runs when the logout flag flips. If it is true, a success snackbar is shown, then there is a
    // 300 ms pause before navigating to Destination.Logout.
    LaunchedEffect(uiState.isLogoutSuccess) {
       if (uiState.isLogoutSuccess) {
           screenState.scaffoldState.showSnackbar("Logout Successfully", "You've been logout successfully", MessageType.Success)
           kotlinx.coroutines.delay(300L)
           handleNav.invoke(Destination.Logout)
       }
    }

    // The loading sheet follows isLoggingOut. When the flag is false, hide is called only if the
    // sheet is visible, so the first composition with false does nothing.
    LaunchedEffect(uiState.isLoggingOut) {
        if (uiState.isLoggingOut) {
            screenState.loadingSheet.show()
        } else {
            if (screenState.loadingSheet.isVisible) {
                screenState.loadingSheet.hide()
            }
        }
    }


    // This is the Scaffold from app.ui.animation, driven by the shared scaffoldState that the
    // effects above use for snackbars.
    Scaffold(
        modifier = modifier,
        state = screenState.scaffoldState,
        topBar = {
            NavHeaderContent(
                onNavAction = { handleNav(it) },
                onHomeAction = {
                    onRefresh()
                    screenState.scope.launch {
                        // The home action starts the data refresh and also animates the indicator.
                        // The animation suspends, so it runs in the screen's coroutine scope.
                        screenState.refreshState.animateToThreshold()
                    }
                },
                isRefreshing = screenState.refreshState.isRefreshing,
                showOnLeadingEnd = uiState.isActiveSession
            )
        },
        content = { padding ->

            val currentRefreshState = if (uiState.isActiveSession) screenState.refreshState else rememberRefreshState {}

            ZPullToRefreshContainer(
                onRefresh = {
                    onRefresh()
                },
                modifier = Modifier.padding(padding),
                enabled = true,
                refreshState = currentRefreshState
            ) { refreshing ->
                ReferralContent(
                    uiState = uiState,
                    beldeNorUiState = beldeNorUiState,
                    temporaryReferralUiState = temporaryReferralUiState,
                    navigate = { ClickActionLambda(2, it, screenState, handleNav)() },
                    onCopyCode = onCopyCode,
                    onRefer =  onRefer,
                    scrollState = screenState.scrollState,
                )
            }

            AppearanceSheet(
                sheetState = screenState.appearanceSheet,
                uiTheme = uiState.currentUiTheme,
                onSelect = onThemeUpdate
            )

            LogoutSheet(
                sheetState = screenState.logoutSheetState,
                onLogout = {
                    screenState.scope.launch {
                        // Both steps run in order inside one coroutine. The sheet finishes hiding
                        // before performLogout starts, and only then can isLoggingOut bring up the
                        // loading sheet.
                        screenState.logoutSheetState.hide()
                        performLogout()
                    }
                }
            )

            LoginSignUpBottomSheet(
                sheetState = screenState.getStartedSheetState,
                featureName = "this feature",
                onLogin = { handleNav.invoke(Destination.Login) },
                onSignUp = { handleNav.invoke(Destination.SignUp) }
            )

           showMessageSheet(
               sheetState = screenState.loadingSheet,
               message = stringResource(R.string.logging_out)
           )

            uiState.kycInfo?.let {

                // KycBottomSheet is composed only when kycInfo, userInfo and config are all
                // non-null. If any of them is missing, kycInfoSheet has no content to show.
                uiState.userInfo?.let { userInfo ->

                    uiState.config?.let { config ->

                        KycBottomSheet(
                            sheetState = screenState.kycInfoSheet,
                            kycStatus = it.kycStatus,
                            bankStatus = userInfo.bankStatus,
                            featureData = config.feature,
                            performNav = handleNav,
                            items = it.hvConfig?.rejectReasons ?: emptyList(),
                        )
                    }
                }

            }

            uiState.kycInfo?.let { kyc ->

                KycSheet(
                    kycStatus = kyc.kycStatus,
                    enabled = kyc.needsResubmission(),
                    count = kyc.maxAttemptCount,
                    exhausted = kyc.isMaxLimitReached,
                    kycSheetState = screenState.kycBannerSheet,
                    performNav =  { destination ->
                        screenState.scope.launch {
                            // The banner sheet finishes hiding before the navigation starts.
                            screenState.kycBannerSheet.hide()
                            // Runs only after hide() returns, so the destination opens once the
                            // banner sheet is gone.
                            handleNav.invoke(destination)
                        }
                    },
                    dismissible = true,
                )
            }

            VerifyBottomSheet(
                sheetState = screenState.pendingEmailSheet,
                onVerify = {
                    screenState.scope.launch {
                        // Verifying only dismisses the sheet here; no other callback is invoked.
                        screenState.pendingEmailSheet.hide()
                    }
                }
            )

        }
    )
}




/**
 * Wires the view models to AccountContainer. When no screenState is passed, it builds one from
 * remembered states.
 */
@Composable
fun AccountContainerWithViewModel(
    viewModel: AccountViewModel,
    beldeNorViewModel: BeldeNorViewModel,
    temporaryReferralViewModel: TemporaryReferralViewModel,
    handleNav: (Destination) -> Unit,
    modifier: Modifier = Modifier,
    screenState: AccountScreenState = run {
        // Each state is remembered separately, so each one keeps its identity across
        // recompositions.
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        val appearanceSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val logoutSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val getStartedSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val loadingSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val kycBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val kycBannerSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val pendingEmailSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val extraSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val refreshState = rememberRefreshState()
        // All twelve states are keys. Because each one is itself remembered, the keys stay equal
        // and the same AccountScreenState is reused. A new one is built only if one of the states
        // is replaced.
        remember(
            scaffoldState, scope, scrollState, appearanceSheet, logoutSheetState, getStartedSheetState,
            loadingSheet, kycBottomSheet, kycBannerSheet, pendingEmailSheet, extraSheetState, refreshState
        ) {
            // The arguments are positional, so their order must match the AccountScreenState
            // constructor.
            AccountScreenState(
                scaffoldState, scope, scrollState, appearanceSheet, logoutSheetState, getStartedSheetState,
                loadingSheet, kycBottomSheet, kycBannerSheet, pendingEmailSheet, extraSheetState, refreshState
            )
        }
    }
) {
    // Each collectAsState recomposes this function when its flow emits, which then passes fresh
    // snapshots into AccountContainer.
    val uiState by viewModel.uiState.collectAsState()
    val beldeNorUiState by beldeNorViewModel.uiState.collectAsState()
    val  temporaryReferralUiState by temporaryReferralViewModel.uiState.collectAsState()

    AccountContainer(
        uiState = uiState,
        beldeNorUiState = beldeNorUiState,
        temporaryReferralUiState = temporaryReferralUiState,
        screenState = screenState,
        onThemeUpdate = viewModel::updateUiTheme,
        clearError = viewModel::clearError,
        performLogout = viewModel::performLogout,
        onRefresh = {
            when {
                // Reads the flow's current value at call time rather than the delegated snapshot,
                // so the choice follows the latest session state.
                viewModel.uiState.value.isActiveSession -> {
                    viewModel.refreshData()
                    // With an active session, the account data and then the BeldeNor status are
                    // refreshed.
                    beldeNorViewModel.refreshStatus()
                }
                else -> {

                    // Without a session, both pull-to-refresh and the home action send the user to
                    // login instead of reloading.
                    handleNav.invoke(Destination.Login)
                }
            }
        },
        handleNav = handleNav,
        onCopyCode = temporaryReferralViewModel::onCopyCode,
        onRefer = temporaryReferralViewModel::openShareIntent,
        sharingComplete = temporaryReferralViewModel::closeShareIntent,
        modifier = modifier
    )
}
