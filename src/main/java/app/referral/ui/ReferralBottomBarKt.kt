package app.referral.ui

import androidx.compose.runtime.Composable
import app.account.BottomBarLoginPrompt
import app.ui.animation.BottomComponentContainer

@Composable
fun ReferralBottomBar(
    loggedIn: Boolean,
    onCopyCodeClick: () -> Unit,
    onReferNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
) {
    // Logged-in users get the copy and refer actions. Everyone else gets the login and sign-up
    // prompt inside BottomComponentContainer.
    if (loggedIn) {
        ReferralActions(
            onCopyCodeClick = onCopyCodeClick,
            onReferNowClick = onReferNowClick,
        )
    } else {
        BottomComponentContainer {
            BottomBarLoginPrompt(
                onLoginClick = onLoginClick,
                onSignUpClick = onSignUpClick,
            )
        }
    }
}
