/*
 * Renders the KYC home screen and turns the flags in KycUiState into navigation and bottom-sheet
 * changes. KycScreenContainer builds and remembers a KycScreenState that holds the list, shimmer
 * and sheet states, a coroutine scope and the analytics publisher. Each LaunchedEffect reacts to
 * one uiState field by calling a navigation callback or toggling a sheet. KycHomeContent then
 * draws either a full-screen error or the animated progress content. The isHvInitiated flag is
 * shared by the start handler, the sheet choices, the Success branch and VerificationSheet, and it
 * decides the argument passed to launchHvKyc.
 */
package kyc.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.setup.LocalAnalyticsPublisher
import app.kyc.module.PriorityLevel
import app.buysell.DeferredAction
import app.kyc.ui.ChooseKycSheet
import app.kyc.ui.ExitKycSheet
import app.kyc.ui.KycToolbar
import app.selection.showMessageSheet
import app.kyc.ui.ShowSheet
import app.navigation2.MultiCaseScreenAction
import app.ui.error.ErrorScreen
import app.ui.animation.LiftUpShadow
import ui.shimmer.rememberShimmerState
import app.kyc.ui.RetrySheet
import feature.kyc.verification.VerificationSheet
import kotlinx.coroutines.launch
import kyc.KycType
import ui2.Marker
import java.util.Locale

@Composable
fun KycHomeContent(
    screenState: KycScreenState,
    uiState: KycUiState,
    showLoader: Boolean,
    onConsentChange: (Boolean, Boolean) -> Unit,
    onRetry: () -> Unit,
    navigateToSupport: () -> Unit,
    modifier: Modifier = Modifier
) {

    // uiState.isRestrictedAccount, not the showLoader parameter, decides whether the full-screen
    // error replaces the content.
    if (uiState.isRestrictedAccount) {
        // The restricted-account error fills the screen and is centred in it. It receives
        // navigateToSupport and an empty lambda as its two callbacks.
        Box(modifier = Modifier.fillMaxSize()) {
            ErrorScreen(
                2131231590,
                stringResource(id = 2131951687),
                stringResource(id = 2131951688),
                stringResource(id = 2131952548),
                null,
                navigateToSupport,
                {},
                Modifier.align(Alignment.Center)
            )
        }
    } else {
        // The lift-up shadow shows only while the loading sheet is visible and loading has not
        // failed. An Error marker hides it even if the sheet is still open.
        val visible = screenState.loadingSheet.isVisible && uiState.effectiveDataLoading !is Marker.Error
        LiftUpShadow(visible, modifier) {
            // Keying the crossfade on effectiveDataLoading animates each change of marker between
            // renderings of KycProgressContent.
            Crossfade(targetState = uiState.effectiveDataLoading, label = "") { progress ->
                KycProgressContent(
                    progress = progress,
                    screenState = screenState,
                    uiState = uiState,
                    onRetry = onRetry,
                    onConsentChange = onConsentChange,
                    showLoader = showLoader
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycScreenContainer(
    uiState: KycUiState,
    showLoader: Boolean,
    navigateUp: () -> Unit,
    onRetry: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToDeclaration: (Boolean, PriorityLevel) -> Unit,
    launchHvKyc: (Boolean) -> Unit,
    onKycFlowChange: (KycType) -> Unit,
    navigateToDetail: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    screenState: KycScreenState = run {
        // Each state is remembered on its own, so it survives recomposition and can serve as a key
        // of the remember below.
        val listState = rememberLazyListState()
        val shimmerState = rememberShimmerState()
        val progressSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val messageSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val chooseKycSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Rejecting Hidden in confirmValueChange stops swipes or outside taps from dismissing the
        // verification and error sheets.
        val verificationSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )
        val errorSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )
        val exitSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val eventTracker = LocalAnalyticsPublisher.current
        // The KycScreenState is rebuilt only when one of these keyed states changes.
        remember(
            listState,
            shimmerState,
            progressSheetState,
            messageSheetState,
            chooseKycSheetState,
            verificationSheetState,
            exitSheetState,
            scope,
            eventTracker
        ) {
            // The arguments are positional, so they must follow KycScreenState's constructor
            // order, which differs from the order the states are created in above.
            KycScreenState(
                listState,
                shimmerState,
                messageSheetState,
                errorSheetState,
                chooseKycSheetState,
                progressSheetState,
                exitSheetState,
                verificationSheetState,
                scope,
                eventTracker
            )
        }
    },
) {

    // kycResponse is null until data arrives. The effects and callbacks below check for that
    // before acting on it.
    val kycResponse = uiState.data

    // Set by the manual choice (ChooseKycSheet). Later launches then pass false instead of true. Held with
    // remember, so it resets when the composable leaves composition.
    val isHvInitiated = remember { mutableStateOf(false) }

    // While the HV flow runs, back shows the exit sheet instead of leaving the screen
    BackHandler(enabled = uiState.effectiveDataLoading is Marker.Success) {
        // Once data is loaded, back opens the exit sheet. Without data it simply navigates up.
        if (uiState.data != null) screenState.toggleExitSheet(true) else navigateUp()
    }

    // This runs on first composition and on every change of the flag. It goes to detail with true
    // only when a response exists and the limit is exceeded.
    LaunchedEffect(key1 = kycResponse?.kycLimitExceed) {
        if (kycResponse != null && kycResponse.kycLimitExceed) {
            navigateToDetail(true)
        }
    }


    // The first argument is true only for the Auto flow. If there is no response, the priority
    // falls back to PriorityNone.
    LaunchedEffect(key1 = uiState.navigateToDeclaration) {
        if (uiState.navigateToDeclaration) {
            navigateToDeclaration(
                uiState.latestLaunchHvFlow == KycType.Auto,
                kycResponse?.kycState ?: PriorityLevel.PriorityNone
            )
        }
    }

    LaunchedEffect(key1 = uiState.navigateToDetail) {
        if (uiState.navigateToDetail) {
            navigateToDetail(uiState.useCache)
        }
    }

    LaunchedEffect(
        key1 = uiState.showHvError
    ) {
        if (uiState.showHvError) {
            // When showLoader is set, the loading sheet is shown instead of the error sheet.
            // Launching in screenState.scope keeps that call running even if this effect is
            // cancelled by a new key.
            if (showLoader) {
                screenState.scope.launch { screenState.toggleLoadingScreen(true) }
            } else {
                screenState.toggleErrorSheet(true)
            }
        }
    }

    LaunchedEffect(key1 = uiState.navigateToVerification) {
        // The flag is read before the launch, so the coroutine acts on the value this effect
        // started with. False does nothing, and nothing here hides the loader.
        val navigateToVerification = uiState.navigateToVerification
        screenState.scope.launch {
            if (navigateToVerification) {
                screenState.toggleLoadingScreen(true)
            }
        }
    }


    LaunchedEffect(key1 = kycResponse?.kycState) {
        // Only Low and Medium priority send the user to detail, with true. Other states and a null
        // response are ignored.
        when (kycResponse?.kycState) {
            is PriorityLevel.PriorityLow, is PriorityLevel.PriorityMedium -> navigateToDetail(true)
            else -> {}
        }
    }

    // Error shows the error sheet, Idle closes both sheets, and Loading opens the loader. On
    // Success, launchHvKyc gets the negation of isHvInitiated: after a manual choice set it to
    // true, the call becomes launchHvKyc(false).
    LaunchedEffect(key1 = uiState.dataProgress) {
        when (uiState.dataProgress) {
            Marker.Error -> {
                screenState.toggleLoadingScreen(false)
                screenState.toggleErrorSheet(true)
            }

            Marker.Idle -> {
                screenState.toggleLoadingScreen(false)
                screenState.toggleErrorSheet(false)
            }

            Marker.Loading -> {
                screenState.toggleLoadingScreen(true)
            }

            Marker.Success -> {
                screenState.toggleLoadingScreen(false)
                if (kycResponse != null) {
                    launchHvKyc(!isHvInitiated.value)
                }
            }
            else -> {}
        }
    }
    // Without a response, Auto is reported to ChooseKycSheet as the current flow.
    val kycType = kycResponse?.kycType ?: KycType.Auto

    // The toolbar back button repeats the BackHandler logic but is always active. Locale.ROOT
    // keeps the uppercase title the same whatever the device language is.
    Scaffold(modifier = modifier, topBar = {
        KycToolbar(
            title = stringResource(id = 2131952762).uppercase(Locale.ROOT),
            onBackNav = {
                if (uiState.data != null) screenState.toggleExitSheet(true) else navigateUp()
            },
            onActionButtonClick = navigateToSupport
        )
    }) { paddingValues ->
        KycHomeContent(
            screenState = screenState,
            uiState = uiState,
            showLoader = showLoader,
            // The cards' start (KycStartHandler, the first commit's form of this handler) offers the choice of
            // automatic or manual KYC (ChooseKycSheet), whose choices start their flows.
            onConsentChange = remember(uiState, screenState, navigateToDetail, navigateToDeclaration, launchHvKyc) {
                // The handler is rebuilt whenever uiState or a callback changes. isHvInitiated is
                // a State object, so it still sees later writes.
                KycStartHandler(uiState, screenState, true, navigateToDetail, navigateToDeclaration, launchHvKyc, isHvInitiated)
            },
            onRetry = onRetry,
            navigateToSupport = navigateToSupport,
            modifier = Modifier.padding(paddingValues)
        )
    }

    // These sheets are drawn after the Scaffold, so they overlay it. Each one follows its own
    // sheet state in screenState.
    ShowSheet(sheetState = screenState.loadingSheet)

    // Dismissing clears the sheet through screenState. The text comes from uiState.errorMessage.
    showMessageSheet(
        sheetState = screenState.noInternetSheet,
        message = uiState.errorMessage,
        onDismiss = { screenState.toggleNoInternetSheet(false) }
    )

    // A retry from this sheet follows the same isHvInitiated rule as the Success branch and is
    // ignored while there is no data.
    VerificationSheet(
        sheetState = screenState.verificationSheet,
        navigateToKyc = { if (uiState.data != null) launchHvKyc(!isHvInitiated.value) },
        navigateToDetail = { navigateToDetail(false) },
        onError = onRetry
    )

    // Both actions close the sheet first. Initiating always passes true, whatever isHvInitiated
    // holds.
    ExitKycSheet(
        sheetState = screenState.exitSheet,
        onExit = {
            screenState.toggleExitSheet(false)
            navigateUp()
        },
        onInitiate = {
            screenState.toggleExitSheet(false)
            if (uiState.data != null) launchHvKyc(true)
        }
    )

    // Both handler objects are built fresh on each click with the current uiState and invoked at
    // once.
    ChooseKycSheet(
        currentFlow = kycType,
        sheetState = screenState.consentSheet,
        // The first commit's choices (their compiled forms): each closes the sheet and launches its flow at once if the
        // KYC is already on it, else records the choice (isHvInitiated: manual) and switches the flow, whose reload launches it.
        onAutoKyc = { MultiCaseScreenAction(screenState, uiState, launchHvKyc, onKycFlowChange, isHvInitiated, 2)() },
        onManualKyc = { DeferredAction(screenState, uiState, launchHvKyc, onKycFlowChange, isHvInitiated, 2)() }
    )

    // The retry sheet shares onRetry with the verification sheet's error path. Its other action
    // goes to detail with true.
    RetrySheet(
        sheetState = screenState.errorSheet,
        onJalteRel = { navigateToDetail(true) },
        onReAttempt = onRetry
    )
}
