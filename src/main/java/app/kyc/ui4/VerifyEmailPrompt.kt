/*
 * Shows a StatusBanner prompting email verification, built from fixed string and drawable
 * resources. With no buttonText, only the verify-now label appears in the action row, and tapping
 * it calls navigateToVerifyEmail.
 */
package app.kyc.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun VerifyEmailPrompt(
    navigateToVerifyEmail: () -> Unit,
    modifier: Modifier = Modifier
) {
    StatusBanner(
        title = stringResource(R.string.verification_prompt_text),
        description = stringResource(R.string.verification_prompt_description),
        iconRes = R.drawable.verification_prompt_part,
        contentDescription = stringResource(R.string.action_verify_now),
        modifier = modifier,
        onClick = navigateToVerifyEmail
    )
}
