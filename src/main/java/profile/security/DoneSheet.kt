/*
 * Shows a transfer result in a ZBottomSheet by invoking ConfirmSheetContent on the sheet content's
 * receiver, so onDone fires from its secondary click.
 */
package profile.security

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ZBottomSheet

@Composable
fun DoneSheet(
    success: Boolean,
    sheetState: SheetState,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
  ZBottomSheet(sheetState, modifier = modifier) { ConfirmSheetContent(success, onDone)(this) }
}
