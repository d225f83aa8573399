/*
 * Renders the BeldeNor connection screen in two layers: a stateful entry that collects the view
 * model's UI state, remembers the sheet state and ties clearing to disposal, and a stateless
 * overload driven only by plain values and callbacks. The stateless layer maps the Marker values
 * in the UI state onto bottom sheets and snackbars through keyed LaunchedEffects, all acting on
 * sheets held by screenState. Taps in BeldeNorBody only open sheets or the no internet sheet. The
 * sheet callbacks, not the body, call onConnectionToggle, which reaches
 * viewModel.toggleConnection.
 */
package beldenor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.MessageType.Success
import app.banner.ZBottomSheet
import app.banner.showToolbar
import profile.ProfileLocal
import components.NoInternetBottomSheet
import kotlinx.coroutines.launch
import app.icon.ColorPalette
import app.icon.Icon.Drawable
import app.selection.showMessageSheet
import app.beldenor.StatusLoadingSheet
import app.beldenor.BeldeNorConnectionStatusSheet
import app.beldenor.confirmBottomSheet
import app.beldenor.agreeBottomSheet
import app.ui.animation.Scaffold
import profile.R
import ui2.Marker

@Composable
fun BeldeNorScreen(
    viewModel: BeldeNorViewModel,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reset the view model state when the screen leaves the composition
    DisposableEffect(Unit) {
        // With the Unit key this result is created once and disposed only when the screen leaves
        // the composition, not on recomposition.
        ClearStateDisposable(viewModel)
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Holds the sheets, the scaffold state, a coroutine scope and a context that every sheet
    // toggle and snackbar below relies on.
    val screenState = rememberBeldeNorScreenState()
    // Hands the view model's calls down as lambdas so the overload below never touches the view
    // model itself.
    BeldeNorScreen(
        uiState = uiState,
        screenState = screenState,
        navigateUp = navigateUp,
        clearState = { clearBeldeNorState(viewModel) },
        onConnectionToggle = { viewModel.toggleConnection(it) },
        retryStatus = viewModel::refreshStatus,
        modifier = modifier
    )
}

@Composable
fun BeldeNorScreen(
    uiState: BeldeNorUiState,
    screenState: BeldeNorScreenState,
    navigateUp: () -> Unit,
    clearState: () -> Unit,
    onConnectionToggle: (Boolean) -> Unit,
    retryStatus: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A change here recomposes and restarts the effect keyed on isOnline.
    val isOnline = ProfileLocal.current.isOnline

    val context = screenState.context
    // Hide the no internet sheet once the connection is back
    LaunchedEffect(isOnline) {
        // The visibility check keeps a hide from being issued when the sheet is already closed.
        if (isOnline && screenState.noInternetSheet.isVisible) {
            toggleNoInternetSheet(false, screenState)
        }
    }

    // Show the status loading sheet while the status is changing
    LaunchedEffect(uiState.statusState) {
        // Only Connecting keeps the sheet open; every other status closes it.
        // A connect in progress keeps it open as well, as both effects drive the one sheet.
        val connecting = uiState.statusState == Marker.Loading || uiState.connectState == Marker.Loading
        if (connecting) {
            toggleConnectLoadingSheet(true, screenState)
        }else{
            toggleConnectLoadingSheet(false, screenState)
        }
    }

    // Show the connect loading sheet while connecting
    LaunchedEffect(uiState.connectState) {
        // Both effects compute the same condition, so whichever key changes last leaves the one
        // loading sheet consistent; for example, statusState turning Success while connectState is
        // still Loading keeps it open.
        val connecting = uiState.connectState == Marker.Loading || uiState.statusState == Marker.Loading
        if (connecting) {
            toggleConnectLoadingSheet(true, screenState)
        }else{
            toggleConnectLoadingSheet(false, screenState)
        }
    }

    // Display connection status sheet
    LaunchedEffect(uiState.statusState) {
        // Any value other than Success, Loading included, closes the status sheet.
        when(uiState.statusState){
            Marker.Success -> {
                toggleConnectStatusSheet(true, screenState)
            }
            else -> {
                toggleConnectStatusSheet(false, screenState)
            }
        }
    }

    // Display connect result messages
    LaunchedEffect(uiState.connectState, uiState.disconnectState) {
        // connectState is checked first, so if both states are Success only the connected snackbar
        // is shown.
        when {
            uiState.connectState == Marker.Success -> {
                screenState.scaffoldState.showSnackbar(
                    context.getString(R.string.notification_beldenor_connected),
                    context.getString(R.string.taxnodeview_connected_sheet_title),
                    Success
                )
            }
            uiState.disconnectState == Marker.Success -> {
                screenState.scaffoldState.showSnackbar(
                    context.getString(R.string.notification_beldenor_disconnected),
                    context.getString(R.string.taxnodeview_disconnected_sheet_title),
                    Success
                )
            }
            else -> Unit
        }
    }

    // The same scaffoldState passed here is the one the snackbar effect shows messages on.
    Scaffold(
        modifier = modifier,
        state = screenState.scaffoldState,
        topBar = {
            showToolbar(
                title = stringResource(R.string.toolbar_header_beldenor),
                onClick = navigateUp,
                icon = Drawable(ColorPalette.icon)
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).padding(16.dp)) {
            BeldeNorBody(
                uiState = uiState,
                onRetry = retryStatus,
                onExploreBeldeNor = { screenState.scope.launch { toggleGoToBeldeNorSheet(true, screenState) } },
                onConnectionToggle = { checked ->
                    if (isOnline) {
                        // Checking the switch opens the confirm sheet; unchecking passes false,
                        // which opens the disconnect confirmation (the agree sheet below).
                        screenState.scope.launch { if (checked) toggleGoToBeldeNorSheet(true, screenState) else toggleDisconnectLoadingSheet(true, screenState) }
                    } else {
                        // While offline, a switch change opens no confirmation and changes
                        // nothing; only the no internet sheet appears.
                        screenState.scope.launch { toggleNoInternetSheet(true, screenState) }
                    }
                }
            )
        }
    }

    // No internet sheet
    NoInternetBottomSheet(screenState.noInternetSheet)

    // Status loading sheet
    StatusLoadingSheet(
        screenState.connectLoadingSheet,
        { screenState.scope.launch { toggleConnectLoadingSheet(false, screenState) } }
    )

    // Connect Status sheets
    // Connected when the status call answered (the account's own status, Disconnected included, is the panel's).
    BeldeNorConnectionStatusSheet(
        uiState.statusState == Marker.Success,
        screenState.connectStatusSheet,
        {
            // Closing is launched and runs later, while clearState and the toggle below run at
            // once within this callback.
            screenState.scope.launch { toggleConnectStatusSheet(false, screenState) }
            clearState()
            // uiState is this composition's parameter, so clearState does not change it here; a
            // Connected status passes false to disconnect, any other status passes true to
            // connect.
            onConnectionToggle(uiState.status != BeldeNorStatus.Connected)
        },
        clearState
    )

    // Connect confirmation sheets
    showMessageSheet(
        screenState.connectSheet,
        stringResource(R.string.taxnodeview_connect_sheet_message)
    )

    // Disconnect confirmation sheets
    showMessageSheet(
        screenState.disconnectSheet,
        stringResource(R.string.taxnodeview_disconnect_sheet_message)
    )

    // Display disconnect loading indicator sheet
    agreeBottomSheet(
        screenState.disconnectLoadingSheet,
        onAgree = {
            screenState.scope.launch { toggleDisconnectLoadingSheet(false, screenState) }
            onConnectionToggle(false)
        },
    )

    // Display confirm sheet
    confirmBottomSheet(
        screenState.externalConfirmationSheet,
        onConfirm = {
            screenState.scope.launch { toggleGoToBeldeNorSheet(false, screenState) }
            onConnectionToggle(true)
        }
    )
}
