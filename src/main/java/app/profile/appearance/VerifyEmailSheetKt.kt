/*
 * Shows the email verification flow inside a bottom sheet. VerifyEmailSheet hides the sheet
 * whenever progress is Marker.Initial, and otherwise crossfades between the per-stage views that
 * VerifyEmailStateHandler picks. VerifyEmailScreen is the entry form: it edits a local copy of the
 * address, recomputes the validation error after each edit, and hands the current text to onUpdate
 * only while that error is null or blank.
 */
package app.profile.appearance

import ralrevik.application.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetNoBar
import app.banner.LabeledButton
import app.banner.showNavigationBar
import androidx.compose.material3.SheetState
import ui.textfield.hintTextField
import androidx.compose.foundation.layout.imePadding
import ui2.Marker

@Composable
fun VerifyEmailScreen(
    emailId: String,
    onUpdate: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on the incoming emailId, so a new value from the caller replaces whatever the user has
    // typed; this local state shadows the parameter.
    var emailId by remember(emailId) { mutableStateOf(emailId) }
    val context = LocalContext.current
    // derivedStateOf reads the emailId state, so the error is recomputed only when the text
    // changes, not on every recomposition.
    val emailError by remember {
        derivedStateOf { emailId.checkEmailError(context) }
    }
    Column(
        modifier = modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        showNavigationBar(
            title = stringResource(R.string.update_pin),
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            hintTextField(
                hint = stringResource(R.string.email_id),
                placeHolder = stringResource(R.string.enter_email_id),
                value = emailId,
                isError = emailError.isNullOrBlank().not(),
                helperText = emailError,
                onValueChange = { emailId = it }
            )
            LabeledButton(
                text = stringResource(R.string.verify),
                enabled = emailError.isNullOrBlank(),
                fullWidth = true,
                onClick = { onUpdate(emailId) }
            )
        }
    }
}

@Composable
fun VerifyEmailSheet(
    emailId: String,
    onUpdate: (String) -> Unit,
    progressState: Marker,
    sheetState: SheetState,
    modifier: Modifier = Modifier
) {

    // Runs again each time progressState changes; hide() is a suspend call, so it needs this
    // coroutine scope.
    LaunchedEffect(progressState) {
        if (progressState == Marker.Initial) {
            sheetState.hide()
        }
    }
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier
    ) {
        // A new handler is built for each displayed state, and Crossfade animates between the old
        // and new stage content.
        Crossfade(targetState = progressState, label = "") { state ->
            VerifyEmailStateHandler(emailId, onUpdate).invoke(state)
        }
    }
}
