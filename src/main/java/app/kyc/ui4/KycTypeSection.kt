/*
 * Maps a VerifyStatus onto a StatusBanner. The status helpers supply the title, description, icon,
 * action label and button text, and the status decides which navigation callback each banner
 * action triggers.
 */
package app.kyc.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.verification.VerifyStatus
import app.verification.getActionText
import app.verification.getDescription
import app.verification.getIconRes
import app.verification.getTitle
import app.verification.VerifyStatusText

@Composable
fun KycTypeSection(
    type: VerifyStatus,
    navigateToKyc: () -> Unit,
    navigateToVerifyBank: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToViewDetails: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    StatusBanner(
        title = getActionText(type),
        description = getDescription(type),
        iconRes = getIconRes(type),
        contentDescription = getTitle(type),
        modifier = modifier,
        buttonText = VerifyStatusText(type, enabled),
        onClick = when (type) {
            // This when has no else branch, so it must cover every VerifyStatus case. Exhausted is
            // matched with is, so any instance of that type routes to raising a ticket.
            VerifyStatus.Pending, VerifyStatus.Resume, VerifyStatus.Rejected -> navigateToKyc
            VerifyStatus.UnderReview -> navigateToVerifyBank
            is VerifyStatus.Exhausted -> navigateToRaiseTicket
        },
        onDismiss = when (type) {
            // Only UnderReview and Rejected get a view-details handler. For every other status
            // onDismiss is null, so the banner's button-text label does nothing when tapped.
            VerifyStatus.UnderReview, VerifyStatus.Rejected -> navigateToViewDetails
            else -> null
        }
    )
}
