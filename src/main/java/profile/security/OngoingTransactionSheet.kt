/*
 * Shows a transaction outcome in a ZBottomSheet, where the private ResultSheetContent draws one
 * ActionButton whose icon and texts follow success. The primary click calls onConfirm, and the
 * secondary click hides the sheet.
 */
package profile.security

import ralrevik.application.R
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.banner.ZBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * By default scope is remembered for this composition, so a pending hide is cancelled if the sheet
 * leaves composition.
 */
@Composable
fun ConfirmTransactionSheet(
    sheetState: SheetState,
    success: Boolean,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
  ZBottomSheet(sheetState, modifier) {
    ResultSheetContent(
        onDismiss = {
            scope.launch {
                sheetState.hide()
            }
        },
        onConfirm = onConfirm,
        success = success,
    )
  }
}

@Composable
private fun ResultSheetContent(
    success: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike ConfirmSheetContent, a hint always appears, switching between register and retry
    // text.
    ActionButton(
        if (success) R.drawable.ic_open_money else R.drawable.ic_closed_money,
        title =
            if (success) stringResource(R.string.ttr_done) else stringResource(R.string.ttr_failed),
        subtitle =
            if (success) stringResource(R.string.ttr_done_desc)
            else stringResource(R.string.ttr_failed_desc),
        hint =
            stringResource(if (success) R.string.ttr_register else R.string.ttr_retry),
        contentDescription = stringResource(R.string.btn_cancel),
        primaryClick = onConfirm,
        secondaryClick = onDismiss,
        modifier = modifier,
    )
}
