package app.feature.referral

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.nav.graph.Destination
import app.referral.ui.ReferralScreen
import app.util.StateHelper
import profile.referral.TemporaryReferralViewModel
import ui2.ActivityInitializer

@Composable
fun TemporaryReferralScreen(
    viewModel: TemporaryReferralViewModel,
    navigateUp : () -> Unit,
    handleNav : (Destination) ->Unit,
    modifier: Modifier = Modifier
){
    // Every emission of uiState recomposes this screen, and the share effect and the content below
    // read from this snapshot.
    val state = StateHelper.collectAsState(stateFlow = viewModel.uiState).value
    val context = LocalContext.current

    BackHandler {
        navigateUp()
    }

    // Keyed on the flag, so this reruns only when canOpenShareIntent changes. A true flag without
    // referShareInfo does nothing.
    LaunchedEffect(state.canOpenShareIntent) {
        if(!state.canOpenShareIntent) return@LaunchedEffect

        val data = state.referShareInfo ?: return@LaunchedEffect
        val (title , description) = data
        // This is called before startShareActivity, so it still runs if launching the share screen
        // throws.
        viewModel.closeShareIntent()
        ActivityInitializer.startShareActivity(context , title = title , description = description)
    }

    // Nothing is drawn until referralDetails is non-null.
    state.referralDetails?.let {
        ReferralScreen(
            showLoader = state.isActiveSession,
            termsAndConditionHeading = it.title,
            referralCode = it.user?.referralCode ,
            benefitsHeading = it.header.subtitle ,
            benefitsSubHeading = it.header.description ,
            benefitsDescription = it.header.heading ,
            benefits = it.steps,
            pointsHeader = it.rewards.label ,
            pointsList = it.rewards.items.map { it.name to it.amount },
            termsAndConditions = it.footer ,
            navigateUp = navigateUp ,
            navigateToLearnMore = { handleNav(Destination.ABOUT_US) },
            onCopyCode = viewModel::onCopyCode ,
            openShareIntent = viewModel::referUser ,
            navigateToFaqScreen = { handleNav(Destination.FAQ) },
            onNavIconClicked = { handleNav(Destination.LANDING_REFERRAL) } ,
            modifier = modifier
        )
    }
}
