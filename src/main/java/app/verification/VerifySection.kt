/*
 * Wraps a verify prompt in a bottom sheet controlled by the caller's SheetState. VerifyButton
 * supplies the title, message and action strings, sends the primary click to onVerify and the
 * secondary click to the Store action, and draws the shared badge from SheetContentHolder.
 */
package app.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButtonContent
import app.banner.ZBottomSheet
import app.account.AccountClickAction
import androidx.compose.material3.SheetState

@Composable
fun VerifyBottomSheet(
    sheetState: SheetState,
    onVerify: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier applies to the sheet, while the inner VerifyButton receives the default
    // Modifier.
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        content = {
            VerifyButton(onVerify)
        },
    )

}

@Composable
fun VerifyButton(
    onVerify: () -> Unit,
    modifier: Modifier = Modifier
) {
    ActionButtonContent(
        title = stringResource(id = R.string.kyc_status_verify),
        subtitle = stringResource(id = R.string.kyc_status_verify_message),
        hint = stringResource(id = R.string.kyc_status_verify_action),
        contentDescription = null,
        primaryClick = onVerify,
        secondaryClick = AccountClickAction.Store,
        modifier = modifier,
        imagePlaceHolder = SheetContentHolder.contentLambda
    )
}
