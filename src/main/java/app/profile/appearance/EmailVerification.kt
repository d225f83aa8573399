/*
 * Builds two Compose blocks for the email verification flow. EmailHelpSection shows a separator
 * above a messages block. EmailVerificationContent shows a separator above an image, a title and
 * instructions that include emailId. Below them are a button that opens an email app chooser and a
 * resend button that only calls the caller's onResend.
 */
package app.profile.appearance

import ralrevik.application.R
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.showSeparator
import app.banner.PaddedButton
import app.banner.spacerHeight
import app.selection.showMessageContent
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle
import java.util.Locale

@Composable
fun EmailHelpSection(modifier: Modifier = Modifier) {
    // The caller's modifier goes on the outer Column, so the parent controls placement and size.
    Column(modifier) {
        showSeparator()
        showMessageContent(title = stringResource(R.string.messages))
    }
}

@Composable
fun EmailVerificationContent(
    emailId: String,
    onResend: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition because the onClick lambda runs later, outside
    // composition, and needs it for startActivity.
    val context = LocalContext.current
    Column(modifier = modifier) {
        showSeparator()
        // Padding goes on this inner Column, so the separator above it still spans the full width.
        Column(
            modifier =
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 20.dp)
        ) {
            // A null contentDescription marks the image as decorative, so screen readers skip it.
            Image(
                painter = painterResource(R.drawable.email_sent),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )
            spacerHeight(20.dp)
            Text(
                text = stringResource(R.string.email_sent),
                modifier = Modifier.fillMaxWidth(),
                color = StyleLocal.localStyle.current.colors.text.color,
                style = StyleLocal.localStyle.current.typography.title.withDefaultTextStyle(),
                textAlign = TextAlign.Center
            )
            spacerHeight(4.dp)
            // emailId is filled into the steps_email_sent format string, so the text names the
            // address the mail went to.
            Text(
                text =
                    stringResource(R.string.steps_email_sent, emailId),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                color = StyleLocal.localStyle.current.colors.subtext.color,
                style = StyleLocal.localStyle.current.typography.body,
                textAlign = TextAlign.Center
            )
            spacerHeight(20.dp)
            // ACTION_MAIN with CATEGORY_APP_EMAIL targets email apps, and the chooser lets the
            // user pick one when several exist; NEW_TASK allows starting from a context that is
            // not an Activity.
            LabeledButton(
                text = stringResource(R.string.open_email_app),
                onClick = {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                    context.startActivity(Intent.createChooser(intent, "Email"))
                },
                fullWidth = true
            )
            spacerHeight(8.dp)
            // Uppercasing with Locale.ROOT keeps the label the same whatever the device locale,
            // for example under Turkish casing rules for i.
            PaddedButton(
                text = stringResource(R.string.resend_email)
                    .uppercase(Locale.ROOT),
                onClick = onResend,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
