/*
 * Picks the composable for each Marker stage. Help shows the help section, Verification shows the
 * verification content with a resend action, and every other state falls back to the email entry
 * form.
 */
package app.profile.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui2.Marker

class VerifyEmailStateHandler(
    val emailId: String,
    val onUpdate: (String) -> Unit
) {

    @Composable
    operator fun invoke(state: Marker) {
        when (state) {
            Marker.Help -> EmailHelpSection()
            Marker.Verification -> {
                EmailVerificationContent(
                    emailId,
                    onResend = remember(emailId, onUpdate) {
                        {
                            onUpdate(emailId)
                        }
                    }
                )
            }

            else -> {
                VerifyEmailScreen(
                    emailId,
                    onUpdate
                )
            }
        }
    }
}
