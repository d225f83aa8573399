/*
 * Builds a bottom sheet that asks the user to log in or sign up before using a named feature.
 * LoginSignUpBottomSheet passes the caller's SheetState to ZBottomSheet and fills it with
 * LoginSignUpSheetContent. That content resolves the string resources and hands them, with both
 * callbacks, to ActionButton.
 */
package app.selection

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.banner.ZBottomSheet

@Composable
fun LoginSignUpBottomSheet(
    sheetState: SheetState,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    featureName: String,
    modifier: Modifier = Modifier
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        content = { LoginSignUpSheetContent(featureName, onLogin, onSignUp) }
    )
}

@Composable
fun LoginSignUpSheetContent(
    featureName: String,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Sign-up is wired as the primary click and login as the secondary one, and featureName is
    // formatted into the subtitle template.
    ActionButton(
        labelRes = R.drawable.loader_logo,
        title = stringResource(R.string.login_signup_required_title),
        subtitle = stringResource(R.string.loader_sheet_message_template, featureName),
        hint = stringResource(R.string.login_signup_button),
        contentDescription = stringResource(R.string.cancel_button),
        primaryClick = onSignUp,
        secondaryClick = onLogin,
        modifier = modifier
    )
}
