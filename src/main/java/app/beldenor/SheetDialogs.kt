/*
 * Shows an info-type banner inside a ZBottomSheet, with its texts taken from string resources and
 * its confirm action wired to the caller's callback.
 */
package app.beldenor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ZBottomSheet
import app.ui.amount.NoticeType
import app.ui.amount.showBanner

@Composable
private fun showInfoDialog(onConfirm: () -> Unit, modifier: Modifier = Modifier) {
    // The arguments are positional: the type, three strings, null, onConfirm and an empty lambda.
    // Only the onConfirm slot runs caller code.
    showBanner(
        NoticeType.Info,
        stringResource(2131953256),
        stringResource(2131953255),
        stringResource(2131953251),
        null,
        onConfirm,
        {},
        modifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun confirmBottomSheet(
    sheetState: SheetState,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
    ) {
        showInfoDialog(onConfirm = onConfirm)
    }
}
