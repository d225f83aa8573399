/*
 * Hosts the create-user flow in a bottom sheet and animates between its progress states. The
 * caller owns all state and callbacks. This function forwards them to CreateUserFlowContent, which
 * AnimatedContent builds and invokes for each progressState it shows.
 */
package app.future.sheets

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.banner.ZBottomSheetNoBar
import feature.future.FutureStateFlows
import ui2.Result

@Composable
fun CreateUserFlowSheet(
    showSheet: Boolean,
    hasFunds: Boolean,
    onCreateUser: () -> Unit,
    onContinue: () -> Unit,
    goToFutures: () -> Unit,
    onTransferFunds: () -> Unit,
    showSpinner: Boolean,
    onDismiss: () -> Unit,
    progressState: Result<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The analytics publisher is read from FutureStateFlows.kycFlow during composition and handed
    // to the Idle branch's button.
    val user = FutureStateFlows.kycFlow.current.analyticsPublisher
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on showSheet, so the effect reruns only when the flag changes. Because
    // skipPartiallyExpanded is set, show opens the sheet straight to full height.
    LaunchedEffect(showSheet) { if (showSheet) sheetState.show() else sheetState.hide() }
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onDismiss,
    ) {
        AnimatedContent(
            targetState = progressState,
            label = "",
            content = { CreateUserFlowContent(
                showSpinner,
                onCreateUser,
                user,
                hasFunds,
                onContinue,
                onTransferFunds,
                goToFutures,
            )(this, it) },
        )
    }
}
