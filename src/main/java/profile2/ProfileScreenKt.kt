/*
 * Renders the account screen from two view models. ProfileScreen collects the profile and home UI
 * states and builds a remembered ProfileScreenState that holds four modal sheet states, the
 * scaffold state, a coroutine scope and the context, then hands everything to ProfileContent.
 * ProfileContent shows the KYC card only when config, user info and KYC info are all present;
 * otherwise it shows an error view whose retry refreshes home data. The sheets are composed after
 * the scaffold: the PEP sheet always, and the KYC, fee and verify-email sheets only when their
 * data exists. The e-mail verification state drives two effects: success refreshes home data, and
 * failure shows an error snackbar.
 */
package profile2

import ralrevik.application.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui2.Marker as RequestState
import app.banner.MessageType
import app.banner.showToolbar
import app.profile.appearance.VerifyEmailSheet
import status.ErrorContent
import profile.home.AccountViewModel
import profile.home.HomeUiState
import icons.AppIcons
import app.icon.Icon
import ui2.Marker
import app.nav.graph.Destination
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import app.kyc2.KycBottomSheet
import app.kyc2.FeeSheet
import app.ui.dialog.PEPSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    isActive: Boolean,
    mainViewModel: AccountViewModel,
    profileViewModel: ProfileViewModel,
    handleNav: (Destination) -> Unit,
    modifier: Modifier = Modifier
) {
    val state = profileViewModel.uiState.collectAsStateWithLifecycle().value
    val homeState = mainViewModel.uiState.collectAsStateWithLifecycle().value

    // Keyed on the state object, so the refresh runs once each time the value changes to Success,
    // not on every recomposition.
    LaunchedEffect(state.verifyEmailState) {
        if (state.verifyEmailState is RequestState.Success) {
            // user may have verified email. Refresh profile info
            mainViewModel.refreshData()
        }
    }

    val scaffoldState = rememberScaffoldState()
    // skipPartiallyExpanded makes each sheet open straight to full height, with no half-expanded
    // stop.
    val accountSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val infoSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val feeSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val verifyEmailSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered against every input, so the same holder survives recompositions and is rebuilt
    // only when a sheet, scaffold, scope or context object changes.
    val screenState = remember(
        scaffoldState,
        accountSheet,
        infoSheet,
        feeSheet,
        verifyEmailSheet,
        coroutineScope,
        context
    ) {
        ProfileScreenState(
            context,
            accountSheet,
            infoSheet,
            feeSheet,
            verifyEmailSheet,
            scaffoldState,
            coroutineScope
        )
    }

    // Method references keep ProfileContent free of view models, and onRefresh is wired to the
    // same refreshData used after a successful verification.
    ProfileContent(
        isActive,
        homeState,
        state,
        handleNav,
        profileViewModel::updateEmail,
        mainViewModel::refreshData,
        modifier,
        screenState
    )
}

@Composable
fun ProfileContent(
    isActive: Boolean,
    homeState: HomeUiState,
    state: ProfileUiState,
    handleNav: (Destination) -> Unit,
    onUpdateEmail: (emailId: String, name: String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    screenState: ProfileScreenState
) {
    // Restarts whenever isActive changes but calls onScreenActive only on a change to true; a
    // change to false starts an effect that does nothing.
    LaunchedEffect(isActive) {
        if (isActive) {
            screenState.onScreenActive()
        }
    }

    // report a failed e-mail update in the snackbar
    LaunchedEffect(state.verifyEmailState) {
        // Strings are read through the holder's context because this suspend block runs outside
        // composition, where stringResource cannot be called.
        if (state.verifyEmailState is RequestState.Failure) {
            val context = screenState.context
            screenState.scaffoldState.showSnackbar(
                context.getString(R.string.verify_email_error_title),
                context.getString(R.string.verify_email_error_message),
                MessageType.Error
            )
        }
    }

    Scaffold(
        modifier,
        screenState.scaffoldState,
        topBar = {
            showToolbar(
                title = stringResource(R.string.account),
                actions = { ProfileToolbarContent(handleNav) },
                onClick = { handleNav(Destination.NavigateUp) },
                icon = Icon.Drawable(AppIcons.back)
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            val config = homeState.config
            val userInfo = homeState.userInfo
            val kycInfo = homeState.kycInfo
            // KycScreen needs all three values; if any is null, ErrorContent is shown instead,
            // with an empty message when errorMessage is null.
            if (config != null && userInfo != null && kycInfo != null) {
                val feeInfo = homeState.feeData
                KycScreen(
                    state.progress == Marker.Loading,
                    state.isGlobalUser,
                    kycInfo,
                    userInfo,
                    state.currencyName,
                    config,
                    { screenState.onNavigate(it, handleNav) },
                    // -1 marks a missing fee
                    amount = feeInfo?.tradeValue30Days ?: -1.0,
                    label = feeInfo?.feeProcessTitle ?: ""
                )
            } else {
                ErrorContent(
                    message = homeState.errorMessage ?: "",
                    onRetry = onRefresh
                )
            }
        }
    }

    val userInfo = homeState.userInfo
    val config = homeState.config
    val kycInfo = homeState.kycInfo
    // The same null checks are repeated here because the sheets are siblings of the Scaffold, not
    // inside its content. The reject reasons fall back to an empty list when either hvConfig or
    // its list is null.
    if (userInfo != null && config != null && kycInfo != null) {
        KycBottomSheet(
            screenState.kycInfoSheet,
            kycInfo.kycStatus,
            userInfo.bankStatus,
            config.feature,
            handleNav,
            items = kycInfo.hvConfig?.rejectReasons ?: emptyList()
        )
    }

    // Composed whatever the home data holds, since it takes only its sheet state.
    PEPSheet(screenState.pepSheet)

    homeState.feeData?.let { feeInfo ->
        FeeSheet(feeInfo.feeProcessTitle, feeInfo.feeProcessDescription, screenState.feeSheet)
    }

    homeState.userInfo?.let { user ->

        // the sheet edits the e-mail shown on the card: a pending one, else the account's.
        val sheetName = user.pendingEmail.ifBlank { user.email }

        VerifyEmailSheet(
            sheetName,
            { email -> onUpdateEmail(email, user.name) },
            state.verifyEmailState,
            screenState.verifyEmailSheet
        )
    }
}
