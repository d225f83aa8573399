/*
 * Shows the referral screen from the view model's state, sends back presses and button taps to the
 * caller's navigation callbacks, and opens a system share sheet once the state allows sharing and
 * share info is present.
 */
package app.feature.referral

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.nav.graph.Destination
import app.referral.ui.ReferralScreen
import androidx.compose.runtime.collectAsState
import profile.referral.TemporaryReferralViewModel
import ui2.ActivityInitializer

@Composable
fun TemporaryReferralScreen(
    viewModel: TemporaryReferralViewModel,
    navigateUp : () -> Unit,
    handleNav : (Destination) ->Unit,
    modifier: Modifier = Modifier
){
    // Reading .value here makes the composable recompose on each new uiState emission.
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current

    BackHandler {
        navigateUp()
    }

    // Keyed on the flag, so the effect restarts only when canOpenShareIntent changes value; a
    // false value or a missing referShareInfo exits without sharing.
    LaunchedEffect(state.canOpenShareIntent) {
        if(!state.canOpenShareIntent) return@LaunchedEffect

        val data = state.referShareInfo ?: return@LaunchedEffect
        // first goes through toString, so a title that is not a string is still accepted.
        val title = data.first.toString()
        val description = data.second
        viewModel.closeShareIntent()
        ActivityInitializer.startShareActivity(context , title = title , description = description)
    }

    // Nothing is drawn while referralDetails is null, and learning steps are passed on as
    // icon-URL-to-text pairs.
    state.referralDetails?.let {
        ReferralScreen(
            loggedIn = state.isActiveSession,
            referralTitle = it.referralToolbarTitle,
            referralCode = it.userReferral?.referralCode,
            referralInfoTitle = it.referralInfo.title,
            referralInfoDescription = it.referralInfo.description,
            referralInfoImage = it.referralInfo.image,
            carousel = it.carousel,
            learningTitle = it.learning.title,
            learningSteps = it.learning.steps.map { step -> step.iconUrl to step.text },
            tncUrl = it.tncUrl,
            onBackClick = navigateUp,
            onFAQsClick = { handleNav(Destination.ReferralFaqs) },
            onCopyCodeClick = viewModel::onCopyCode,
            onReferNowClick = viewModel::openShareIntent,
            onLoginClick = { handleNav(Destination.Login) },
            onSignUpClick = { handleNav(Destination.SignUp) },
            modifier = modifier
        )
    }
}
