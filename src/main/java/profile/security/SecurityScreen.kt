/*
 * Builds the security settings screen and drives four modal bottom sheets from SecurityState:
 * confirm transaction, PIN, OTP and success. SecurityRoute collects the view model's state and
 * passes its methods into SecurityScreen as callbacks. Each LaunchedEffect watches one state
 * field. A successful status can move from the PIN sheet to the OTP sheet, a status change opens
 * the success sheet, and a general error closes the PIN and OTP sheets and shows an alert. Sheet
 * visibility and isEnabling live in SecurityScreenState, which both the effects and the sheet
 * composables read and toggle.
 */
package profile.security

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
import ui2.Marker
import profile.ProfileLocal
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import app.banner.MessageType
import app.banner.showToolbar
import designsystem.icon.AppIcons
import app.icon.Icon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SecurityScreen(
    uiState: SecurityState,
    performAction: (SecurityAction) -> Unit,
    navigateUp: () -> Unit,
    onResendOtp: () -> Unit,
    onTransactionStatusChange: (Boolean, String) -> Unit,
    onOtpVerify: (String) -> Unit,
    clearStatus: () -> Unit,
    modifier: Modifier = Modifier,
    // Screen state holding the four bottom sheets, the alert state and a coroutine scope
    state: SecurityScreenState = run {
        // skipPartiallyExpanded makes each sheet either fully open or hidden, with no half-height
        // stop.
        val confirmTransactionSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val pinSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val otpSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val successSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val alertState = rememberScaffoldState()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on the sheets, alert state and scope, so the state object is rebuilt only when one
        // of them changes; context is not a key.
        remember(confirmTransactionSheet, pinSheet, otpSheet, successSheet, alertState, scope) {
            SecurityScreenState(context, confirmTransactionSheet, pinSheet, otpSheet, successSheet, alertState, scope)
        }
    }
) {
    // Reruns whenever the statusProgress marker changes. On Success it sends Forgot, and if the
    // OTP sheet is not already showing it closes the PIN sheet. It opens the OTP sheet only when
    // isEnabling is false.
    LaunchedEffect(uiState.statusProgress) {
        if(uiState.statusProgress is Marker.Success){
            performAction(SecurityAction.PinVerification(PinAction.Forgot))
            if(!state.otpSheet.isVisible){
                state.togglePinSheet(false)
                if(!state.isEnabling)
                    state.toggleOtpSheet(true)
            }
        }
    }
    // Closes the PIN and OTP sheets before opening the success sheet, so the success sheet is not
    // stacked over them.
    LaunchedEffect(uiState.isStatusChanges) {
        if(uiState.isStatusChanges){
            state.togglePinSheet(false)
            state.toggleOtpSheet(false)
            state.toggleSuccessSheet(true)
        }
    }
    LaunchedEffect(uiState.errorMessage) {
        // Only general errors are shown as an alert; OTP and PIN errors are shown in their sheets
        if(!uiState.errorMessage.isNullOrBlank() && !uiState.isOtpError && !uiState.isPinError){
            state.togglePinSheet(false)
            state.toggleOtpSheet(false)
            // The null check above means the elvis fallback only satisfies the nullable type.
            state.scaffoldState.showSnackbar(
                state.context.getString(2131951853),
                uiState.errorMessage ?: "",
                MessageType.Error
            )
        }
    }
    // Runs when isPinError flips; only the change to true sends Submit.
    LaunchedEffect(uiState.isPinError) {
        if(uiState.isPinError)
            performAction(SecurityAction.PinVerification(PinAction.Submit))
    }
    // Only the change of isAccountBlocked to true sends Reset.
    LaunchedEffect(uiState.isAccountBlocked) {
        if(uiState.isAccountBlocked)
            performAction(SecurityAction.PinVerification(PinAction.Reset))
    }
    // This and the next two effects call clearStatus whenever their sheet becomes hidden. Sheets
    // start hidden, so each also calls it once on first composition.
    LaunchedEffect(state.successSheet.isVisible) {
        if(!state.successSheet.isVisible)
            clearStatus.invoke()
    }
    LaunchedEffect(state.pinSheet.isVisible) {
        if(!state.pinSheet.isVisible)
            clearStatus.invoke()
    }
    LaunchedEffect(state.otpSheet.isVisible) {
        if(!state.otpSheet.isVisible)
            clearStatus.invoke()
    }
    Scaffold(modifier, state.scaffoldState,
        topBar = {
            showToolbar(
                stringResource(2131953534),
                onClick = navigateUp,
                icon = Icon.Drawable(AppIcons.Back)
            )
        },
        content = { padding ->
            Box(Modifier.padding(padding)) {
                // The transaction switch goes through state.onTransactionToggle and not
                // performAction, so it is handled by the screen state first. The other rows
                // dispatch actions directly.
                SecuritySettingsPanel(
                    ProfileLocal.current.isBiometricEnabled,
                    uiState.isOngoingTransaction,
                    { performAction(SecurityAction.ChangePin) },
                    { enabled: Boolean -> performAction(SecurityAction.Biometric(enabled)) },
                    { enabled: Boolean -> state.onTransactionToggle(enabled) },
                    { performAction(SecurityAction.ExportData) },
                    { performAction(SecurityAction.Deactivate) }
                )
            }
        })
    ConfirmTransactionSheet(sheetState =  state.confirmTransactionSheet, state.isEnabling, { state.toggleConfirmTransactionSheet(false) })
    // The entered PIN is sent with the current isEnabling value. The sheet shows loading while
    // statusProgress is Loading.
    ForgetNetworkSheet(
        state.pinSheet,
        uiState.isPinError,
        { performAction(SecurityAction.PinVerification(PinAction.Forgot)) },
        { state.togglePinSheet(false) },
        { pin: String -> onTransactionStatusChange(state.isEnabling, pin) },
        uiState.statusProgress is Marker.Loading,
        uiState.isAccountBlocked,
        remainingAttempts = uiState.remainingAttempts
    )
    // Receives two separate loading flags: statusProgress Loading and verificationProgress
    // Loading.
    showVerificationSheet( state.otpSheet,uiState.mobileNo,uiState.isOtpError, uiState.statusProgress is Marker.Loading,true,uiState.isAccountBlocked,
        uiState.verificationProgress is Marker.Loading, { state.toggleOtpSheet(false) }, onResendOtp, onOtpVerify)

    // success reflects isEnabling, so the same sheet serves both enabling and disabling.
    DoneSheet(sheetState = state.successSheet,
        success = state.isEnabling,
        onDone = { state.toggleSuccessSheet(false) })
}

@Composable
internal fun SecurityRoute(
    navigateUp: () -> Unit,
    performAction: (SecurityAction) -> Unit,
    viewModel: SecurityViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Each new
    // state value recomposes the screen.
    SecurityScreen(
        uiState = viewModel.uiState.collectAsStateWithLifecycle().value ,
        performAction = performAction,
        navigateUp = navigateUp,
        onResendOtp = viewModel::resendOtp,
        onTransactionStatusChange = viewModel::toggleTransaction,
        onOtpVerify = viewModel::verifyOtp,
        clearStatus = viewModel::clearSuccess,
        modifier = modifier,
    )
}
