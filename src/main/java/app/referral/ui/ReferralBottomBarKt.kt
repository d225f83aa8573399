/*
 * Picks the bottom bar by sign-in state: the referral copy and refer actions when signed in,
 * otherwise a login and sign-up prompt.
 */
package app.referral.ui

import androidx.compose.runtime.Composable
import app.account.LoginPromptScreen
import app.ui.animation.BottomComponentContainer

@Composable
fun ReferralBottomBar(
    loggedIn: Boolean,
    onCopyCodeClick: () -> Unit,
    onReferNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
) {
    if (loggedIn) {
        ReferralScreen(
            onCopyCodeClick = onCopyCodeClick,
            onReferNowClick = onReferNowClick,
        )
    } else {
        // Only the signed-out prompt is wrapped in this container.
        BottomComponentContainer {
            LoginPromptScreen(
                onLoginClick = onLoginClick,
                onSignUpClick = onSignUpClick,
            )
        }
    }
}
