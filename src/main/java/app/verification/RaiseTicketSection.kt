/*
 * Shows one action button that explains why a request is pending. Its primary click runs
 * navigateToRaiseTicket and its secondary click is the account Link action.
 */
package app.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.account.AccountClickAction

@Composable
fun RaiseTicketButton(
    navigateToRaiseTicket: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the button itself, whereas BankStatusCard applies it to a
    // wrapping Column.
    ActionButton(
        labelRes = R.drawable.wf_action_bg_verify_pending,
        title = stringResource(R.string.kyc_status_why_request_pending),
        subtitle = stringResource(R.string.kyc_status_why_request_pending_message),
        hint = stringResource(R.string.kyc_status_raise_ticket_here),
        null,
        primaryClick = navigateToRaiseTicket,
        secondaryClick = AccountClickAction.Link,
        modifier = modifier
    )
}
