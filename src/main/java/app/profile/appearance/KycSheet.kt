/*
 * Shows a bottom sheet with one verification step card. The card's status is derived from the KYC
 * level, the enabled flag and the exhausted flag. The same performNav callback is wrapped four
 * times, each with a different numeric code, and handed to the card as its navigation actions.
 */
package app.profile.appearance

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ZBottomSheet
import app.history.ui.ActionCallback
import app.kyc.module.PriorityLevel
import app.nav.graph.Destination
import app.util2.NavActionInvoker
import app.verification.VerificationStepCard
import app.verification.VerifyStatus
import app.buysell.NavEventDispatcher
import profile.home.NavigationAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycSheet(
    kycStatus: PriorityLevel,
    enabled: Boolean,
    count: Int,
    exhausted: Boolean,
    kycSheetState: SheetState,
    performNav: (Destination) -> Unit,
    modifier: Modifier = Modifier,
    dismissible: Boolean = false
) {
    // Exhausted is checked first and overrides every level. PriorityNone gives Resume when enabled
    // is true and Pending otherwise. PriorityMedium gives UnderReview, and any other level gives
    // Rejected.
    val status = when {
        exhausted -> VerifyStatus.Exhausted(count)
        kycStatus == PriorityLevel.PriorityNone ->
            if (enabled) VerifyStatus.Resume else VerifyStatus.Pending
        kycStatus == PriorityLevel.PriorityMedium -> VerifyStatus.UnderReview
        else -> VerifyStatus.Rejected
    }
    ZBottomSheet(
        sheetState = kycSheetState,
        modifier = modifier
    ) {
        // Only the numeric codes 4, 5, 3 and 7 tell the four actions apart.
        VerificationStepCard(
            type = status,
            navigateToKyc = NavigationAction(4, performNav as (Any) -> Unit),
            navigateToVerifyBank = NavigationAction(5, performNav as (Any) -> Unit),
            navigateToRaiseTicket = NavigationAction(3, performNav as (Any) -> Unit),
            navigateToViewDetails = NavActionInvoker(7, performNav as (Any) -> Unit),
        )
    }
}
