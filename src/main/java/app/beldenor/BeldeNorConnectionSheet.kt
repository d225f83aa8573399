/*
 * Shows a connection status inside a bottom sheet: an error banner with a retry action when
 * disconnected, a success banner with an OK action when connected. BeldeNorConnectionStatusSheet
 * wraps BeldeNorSheetBody in ZBottomSheet, passes onRetry straight through and turns the confirm
 * action into hiding the sheet, while onDismiss goes to ZBottomSheet.
 */
package app.beldenor

import ralrevik.application.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ZBottomSheet
import app.ui.amount.NoticeType
import app.ui.amount.showBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BeldeNorSheetBody(
    isConnected: Boolean,
    onRetry: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Crossfade is keyed on isConnected, so flipping the flag fades between the two banners, and
    // animateContentSize smooths any change in height between them.
    Crossfade(
        targetState = isConnected,
        modifier = modifier.animateContentSize(),
        label = ""
    ) { connected ->
        if (!connected) {
            // Fills the first button's slots with the retry label and onRetry, and leaves the
            // second slots as null and a no-op, the mirror of the success call below.
            showBanner(NoticeType.Error, stringResource(R.string.connection_failed), stringResource(R.string.connection_issue_please_try_again), stringResource(R.string.retry), null, onRetry, {})
        } else {
            // Only the second button's slots are filled here, with the OK label and onConfirm.
            showBanner(NoticeType.Success, stringResource(R.string.online), stringResource(R.string.connected_to_rpc), null, stringResource(R.string.ok), {}, onConfirm)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BeldeNorConnectionStatusSheet(
    isConnected: Boolean,
    sheetState: SheetState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onDismiss
    ) {
        // onConfirm runs sheetState.hide() inside coroutineScope instead of calling it straight from
        // the click. By default that scope comes from rememberCoroutineScope, so it belongs to
        // this composition.
        BeldeNorSheetBody(
            isConnected = isConnected,
            onRetry = onRetry,
            onConfirm = { coroutineScope.launch { sheetState.hide() } }
        )
    }
}
