package profile.security

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import crypto.data.OngoingTransactionData

/**
 * Captures every argument of SecurityScreen so the screen can be invoked again later with the same
 * inputs. The Int passed to invoke is ignored.
 */
internal class SecurityScreenLambda(
    private val uiState: SecurityState,
    private val performAction: (OngoingTransactionData) -> Unit,
    private val navigateUp: () -> Unit,
    private val onResendOtp: () -> Unit,
    private val onTransactionStatusChange: (Int, Int) -> Unit,
    private val onOtpVerify: (String) -> Unit,
    private val clearStatus: () -> Unit,
    private val modifier: Modifier,
    private val state: SecurityScreenState,

    private val changed: Int,
    private val changedMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) = SecurityScreen(
        uiState,
        performAction,
        navigateUp,
        onResendOtp,
        onTransactionStatusChange,
        onOtpVerify,
        clearStatus,
        modifier,
        state,
        composer,
        updateChangedFlags(changed or 1),
        changedMask
    )

}
