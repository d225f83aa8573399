/*
 * Turns a FlowStep into a StatusBanner. The title and message come from FlowStep extension
 * functions, the icon is a fixed resource, and a tap calls navigateToBank.
 */
package app.kyc.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.verification.bankStatusMessage
import app.verification.bankStatusTitle
import app.kyc.module.FlowStep

@Composable
fun BankStatusCard(
    bankStatus: FlowStep,
    navigateToBank: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = bankStatus.bankStatusTitle()
    val message = bankStatus.bankStatusMessage()
    // contentDescription is null only for FlowStep.FlowStepSecond; every other step gets the
    // string resource.
    StatusBanner(
        title = title,
        description = message,
        iconRes = 2131231885,
        contentDescription = if (bankStatus == FlowStep.FlowStepSecond) null else stringResource(2131951819),
        onClick = navigateToBank,
        modifier = modifier
    )
}
