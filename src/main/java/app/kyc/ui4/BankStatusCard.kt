package app.kyc.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bankstatus.bankStatusMessage
import bankstatus.bankStatusTitle
import app.kyc.module.FlowStep

@Composable
fun BankStatusCard(
    bankStatus: FlowStep,
    navigateToBank: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Title and message both derive from the same step.
    val title = bankStatusTitle(verificationStatus = bankStatus)
    val message = bankStatusMessage(verificationStatus = bankStatus)
    StatusBanner(
        title = title,
        message = message,
        iconRes = 2131231885,
        buttonText = if (bankStatus == FlowStep.Second) null else stringResource(2131951819),
        onPrimaryAction = navigateToBank,
        modifier = modifier
    )
}
