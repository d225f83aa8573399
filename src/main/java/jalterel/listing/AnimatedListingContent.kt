/*
 * Draws the verification banner inside an AnimatedVisibilityScope and routes all six of its
 * callbacks back to one onNavigate function. Each callback is a different wrapper class built
 * around onNavigate, cast to the function type that wrapper's constructor takes, with its own
 * fixed integer as the first argument. The banner gets the stored visibility, verification state
 * and account info as it is.
 */
package jalterel.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.aboutus.NavigationAction
import app.buysell.ActionEventDispatcher
import app.buysell.NavEventDispatcher
import app.history.ui.ActionCallback
import app.jalterel.nav.NavDestination
import app.util2.NavActionInvoker
import kyc.UserInfo
import kyc.info.ZKycInfo
import profile.home.NavigationAction as HomeNavigationAction
import app.kyc.ui4.renderVerificationBanner

class AnimatedListingContent(
    private val isVisible: Boolean,
    private val sheetState: ZKycInfo?,
    private val viewModel: UserInfo?,
    private val onNavigate: (NavDestination) -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // remember keyed on onNavigate reuses the same wrapper across recompositions and builds a
        // new one only when a different onNavigate is passed in; the five wrappers below follow
        // the same rule.
        val handleNavigation = remember(onNavigate) {
            NavigationAction(16, onNavigate as (Any?) -> Unit)
        }
        val onProfileNavigate = remember(onNavigate) {
            HomeNavigationAction(10, onNavigate as (Any) -> Unit)
        }
        val onLinkClick = remember(onNavigate) {
            NavActionInvoker(14, onNavigate as (Any) -> Unit)
        }
        val handleMoreAction = remember(onNavigate) {
            ActionCallback(17, onNavigate as (Any?) -> Unit)
        }
        val onPrimaryAction = remember(onNavigate) {
            NavEventDispatcher(15, onNavigate as (Any) -> Unit)
        }
        val onSecondaryAction = remember(onNavigate) {
            ActionEventDispatcher(18, onNavigate as (Any) -> Unit)
        }

        // The second argument is a fixed positional false, and the padding covers start, top and
        // end only, so the banner has no bottom inset.
        renderVerificationBanner(
            loggedIn = isVisible,
            false,
            verificationState = sheetState,
            accountInfo = viewModel,
            navigateToKyc = handleNavigation,
            navigateToVerifyBank = onProfileNavigate,
            navigateToRaiseTicket = onLinkClick,
            navigateToViewDetails = handleMoreAction,
            navigateToVerifyEmail = onPrimaryAction,
            onLogin = onSecondaryAction,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        )
    }
}
