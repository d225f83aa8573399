/*
 * Keeps the inputs of the phone verification content and renders
 * VerificationSheets.PhoneVerificationContent with them when invoked, so the content can be handed
 * around as one composable value.
 */
package profile.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ResendOtpSheetLambda(
    val mobileNo: String,
    val isResendEnabled: Boolean,
    val showBackButton: Boolean,
    val showTimer: Boolean,
    val showError: Boolean,
    val onResend: () -> Unit,
    val onBackClick: () -> Unit,
    val onDone: (String) -> Unit,
    val isLoading: Boolean,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // All ten constructor values go through under matching parameter names, and invoke keeps
        // no state of its own.
        VerificationSheets.PhoneVerificationContent(
            mobileNo = mobileNo,
            isResendEnabled = isResendEnabled,
            showBackButton = showBackButton,
            showTimer = showTimer,
            showError = showError,
            onResend = onResend,
            onBackClick = onBackClick,
            onDone = onDone,
            isLoading = isLoading,
            modifier = modifier
        )
    }
}
