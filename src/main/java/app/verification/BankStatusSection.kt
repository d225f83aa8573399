/*
 * Renders a bank-verification card whose banner message, button subtitle and hint all depend on
 * the given FlowStep. The two FlowStep extensions supply the localized strings: FlowStepFirst and
 * FlowStepThird each get their own text, and every other step falls back to the verify strings.
 */
package app.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.banner.showNavigationBar
import app.kyc.module.FlowStep
import app.kyc.module.FlowStep.FlowStepFirst
import app.kyc.module.FlowStep.FlowStepSecond
import app.kyc.module.FlowStep.FlowStepThird

@Composable
fun BankStatusCard(
    bankStatus: FlowStep,
    navigateToVerifyBank: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The banner message is placed first in the column, above the action button.
        showNavigationBar(bankStatus.bankStatusMessage())

        ActionButton(
            labelRes = R.drawable.wf_ic_action_bank_status,
            title = null,
            subtitle = bankStatus.bankStatusTitle(),
            hint = if (bankStatus == FlowStepSecond) null
            else stringResource(id = R.string.kyc_status_bank_action),
            null,
            primaryClick = navigateToVerifyBank,
            secondaryClick = {} // EmptyClickAction: no secondary label is given, so it is never drawn
        )
    }

}

@Composable
fun FlowStep.bankStatusTitle(): String = when (this) {
    FlowStepFirst -> stringResource(id = R.string.kyc_status_bank_add)
    FlowStepThird -> stringResource(id = R.string.kyc_status_bank_re_verify)
    else -> stringResource(R.string.kyc_status_bank_verify)
}

@Composable
fun FlowStep.bankStatusMessage(): String = when (this) {
    FlowStepFirst -> stringResource(id = R.string.kyc_status_bank_add_message)
    FlowStepThird -> stringResource(id = R.string.kyc_status_bank_re_verify_message)
    else -> stringResource(id = R.string.kyc_status_bank_verify_message)
}
