/*
 * Stores the screen's state, callbacks, modifier and sheet-state holder, and passes them back into
 * SecurityScreen whenever the object is called as a function.
 */
package profile.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Captures every argument of SecurityScreen so the screen can be invoked again later with the same
 * inputs.
 */
internal class SecurityScreenLambda(
    private val uiState: SecurityState,
    private val performAction: (SecurityAction) -> Unit,
    private val navigateUp: () -> Unit,
    private val onResendOtp: () -> Unit,
    private val onTransactionStatusChange: (Boolean, String) -> Unit,
    private val onOtpVerify: (String) -> Unit,
    private val clearStatus: () -> Unit,
    private val modifier: Modifier,
    private val state: SecurityScreenState,

    private val changed: Int,
    private val changedMask: Int
) {
    @Composable
    operator fun invoke() = SecurityScreen(
        uiState,
        performAction,
        navigateUp,
        onResendOtp,
        onTransactionStatusChange,
        onOtpVerify,
        clearStatus,
        modifier,
        state,
    )

}
