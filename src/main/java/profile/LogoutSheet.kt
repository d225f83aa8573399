/*
 * Shows a logout confirmation inside a bottom sheet. Confirming calls the caller's onLogout, and
 * cancelling hides the sheet through the given coroutine scope. The sheet state is passed in, so
 * the caller controls when the sheet opens.
 */
package profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.banner.ZBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoutSheet(
    onLogout: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    ZBottomSheet(sheetState, modifier) {
        // Cancelling hides the sheet
        val closeSheet = remember<() -> Unit>(scope, sheetState) { { scope.launch { sheetState.hide() } } }
        LogoutConfirmDialog(onLogout, closeSheet)
    }
}

@Composable
fun LogoutConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier) {
    val titleText = stringResource(R.string.home_overview_log_out_title)
    val descriptionText = stringResource(R.string.home_overview_log_out_body)
    val confirmText = stringResource(R.string.home_overview_log_out_confirm)
    val cancelText = stringResource(R.string.home_overview_log_out_cancel)
    // The confirm text goes in as hint and the cancel text as contentDescription. onConfirm is
    // wired to the primary click and onCancel to the secondary click.
    ActionButton(
        labelRes = R.drawable.profile_icon_logout,
        title = titleText,
        subtitle = descriptionText,
        hint = confirmText,
        contentDescription = cancelText,
        primaryClick = onConfirm,
        secondaryClick = onCancel,
        modifier = modifier,
        horizontal = true
    )
}
