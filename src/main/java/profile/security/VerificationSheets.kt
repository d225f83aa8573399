package profile.security

import ralrevik.application.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ActionButton
import app.banner.ZBottomSheet
import app.theme2.StyleLocal
import ui.textfield.OtpFieldView

/**
 * PIN sheet of the lock-transaction switch: the PIN is sent through onSubmit once all four digits
 * are in. A blocked account gets no field, only the forgot button.
 */
@Composable
fun ForgetNetworkSheet(
    sheetState: SheetState,
    isPinError: Boolean,
    onForgot: () -> Unit,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    isLoading: Boolean,
    isAccountBlocked: Boolean,
    modifier: Modifier = Modifier,
    remainingAttempts: Int? = null,
) {
    val style = StyleLocal.localStyle.current
    ZBottomSheet(sheetState, modifier, onDismiss = onDismiss) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(if (isAccountBlocked) R.string.account_blocked else R.string.enter_existing_pin), color = style.colors.text.primary, style = style.typography.title)
            if (!isAccountBlocked) {
                // OtpFieldView keeps the field editable while its isReadOnly is true.
                OtpFieldView(isPinError, 4, onSubmit, true, {}, isEnabled = !isLoading, isReadOnly = !isLoading)
                // A count is shown only after a wrong PIN, when the settings hold one.
                remainingAttempts?.let {
                    Text("${stringResource(R.string.attempt)}: $it", color = style.colors.error.main, style = style.typography.caption)
                }
            }
            ActionButton(stringResource(R.string.reset_pin_title), !isLoading, onForgot, primary = false)
        }
    }
}

/**
 * OTP sheet shown after the PIN when the lock is being turned off: the code goes to onDone once all
 * six digits are in; resend asks for a new code.
 */
@Composable
fun showVerificationSheet(
    sheetState: SheetState,
    mobileNo: String,
    showError: Boolean,
    isResending: Boolean,
    showResend: Boolean,
    isAccountBlocked: Boolean,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onResend: () -> Unit,
    onDone: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = StyleLocal.localStyle.current
    ZBottomSheet(sheetState, modifier, onDismiss = onBackClick) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.verify), color = style.colors.text.primary, style = style.typography.title)
            Text(mobileNo, color = style.colors.text.secondary, style = style.typography.body)
            OtpFieldView(showError, 6, onDone, true, {}, isEnabled = !isLoading, isReadOnly = !isLoading && !isAccountBlocked)
            if (showError) Text(stringResource(R.string.invalid_otp), color = style.colors.error.main, style = style.typography.caption)
            if (showResend) ActionButton(stringResource(R.string.retry), !isResending && !isAccountBlocked, onResend, primary = false)
        }
    }
}
