/*
 * Bundles every input of the OTP verification sheet into one object whose composable invoke draws
 * it, so callers can hold the sheet as a single value and render it later.
 */
package profile.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.SheetState

internal class OtpSheetLambda(
    val sheetState: SheetState,
    val mobileNo: String,
    val isResendEnabled: Boolean,
    val showBackButton: Boolean,
    val showTimer: Boolean,
    val showError: Boolean,
    val isLoading: Boolean,
    val onBackClick: () -> Unit,
    val onResend: () -> Unit,
    val onDone: (String) -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Nothing is computed here; each constructor value is passed to showVerificationSheet as
        // is.
        showVerificationSheet(
            sheetState = sheetState,
            mobileNo = mobileNo,
            showError = isResendEnabled,
            isResending = showBackButton,
            showResend = showTimer,
            isAccountBlocked = showError,
            isLoading = isLoading,
            onBackClick = onBackClick,
            onResend = onResend,
            onDone = onDone,
            modifier = modifier
        )
    }
}
