package profile.security

import ralrevik.application.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ActionButton
import app.banner.ZIconButton
import app.icon.Icon
import app.theme2.StyleLocal
import icons.AppIcons
import ui.textfield.OtpFieldView

/** The file's composables as ResendOtpSheetLambda names them (`VerificationSheets.`). */
internal object VerificationSheets {
    /**
     * The phone-OTP content without its sheet, laid out as showVerificationSheet's: the code goes to
     * onDone once all six digits are in. While showTimer the resend countdown runs, so the resend
     * button is not shown (res/ holds no countdown text); it is enabled by isResendEnabled.
     */
    @Composable
    fun PhoneVerificationContent(
        mobileNo: String,
        isResendEnabled: Boolean,
        showBackButton: Boolean,
        showTimer: Boolean,
        showError: Boolean,
        onResend: () -> Unit,
        onBackClick: () -> Unit,
        onDone: (String) -> Unit,
        isLoading: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val style = StyleLocal.localStyle.current
        Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (showBackButton) ZIconButton(Icon.Drawable(AppIcons.back), onBackClick)
            Text(stringResource(R.string.verify), color = style.colors.text.primary, style = style.typography.title)
            Text(mobileNo, color = style.colors.text.secondary, style = style.typography.body)
            OtpFieldView(showError, 6, onDone, true, {}, isEnabled = !isLoading, isReadOnly = !isLoading)
            if (showError) Text(stringResource(R.string.invalid_otp), color = style.colors.error.main, style = style.typography.caption)
            if (!showTimer) ActionButton(stringResource(R.string.retry), isResendEnabled && !isLoading, onResend, primary = false)
        }
    }
}
