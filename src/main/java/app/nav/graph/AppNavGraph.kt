/*
 * Registers the profile screens in a navigation graph. An instance can be passed wherever a
 * NavGraphBuilder lambda is expected, and invoking it adds one composable destination per
 * ProfileRoute. Every destination receives the same ProfileNavigator. The view model instances
 * held as fields are handed to several screens, so their state is shared across those routes for
 * as long as this object lives.
 */
package app.nav.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import profile.home.AccountViewModel
import profile.referral.TemporaryReferralViewModel
import profile2.ProfileViewModel
import statement.StatementViewModel
import beldenor.BeldeNorViewModel

class AppNavGraph(
    val mainViewModel: AccountViewModel,
    val beldeNorViewModel: BeldeNorViewModel,
    val temporaryReferralViewModel: TemporaryReferralViewModel,
    val state: ProfileNavigator,
    val profileViewModel: ProfileViewModel,
    val statementViewModel: StatementViewModel,
    ) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {

        // Home passes three view models plus the navigator, more than any other destination here.
        navGraphBuilder.composable(route = ProfileRoute.Home.route) {
            ProfileDestinations.SupportActionsDestinationContent(
                mainViewModel = mainViewModel,
                beldeNorViewModel = beldeNorViewModel,
                temporaryReferralViewModel = temporaryReferralViewModel,
                state = state
            )
        }

        // Only this route declares navArguments, so it is the only destination registered here
        // whose route can carry typed arguments.
        navGraphBuilder.composable(
            route = ProfileRoute.Details.route,
            arguments = ProfileRoute.Details.navArguments
        ) {
            // Details gets the same mainViewModel instance as Home and AboutUs, so all three read
            // one shared state.
            ProfileDestinations.UpdateEmailDestinationContent(
                mainViewModel = mainViewModel,
                profileViewModel = profileViewModel,
                state = state
            )
        }
        navGraphBuilder.composable(route = ProfileRoute.Notification.route){
            ProfileDestinations.PopUpDestinationContent(state)
        }
        navGraphBuilder.composable(route = ProfileRoute.Support.route){
            ProfileDestinations.SupportDetailDestinationContent(state)
        }
        navGraphBuilder.composable(route = ProfileRoute.AboutUs.route){
            ProfileDestinations.SupportDetailActionsDestinationContent(state, mainViewModel)
        }
        navGraphBuilder.composable(route = ProfileRoute.Security.route){
            ProfileDestinations.SupportAccountDestinationContent(state)
        }
        // Statement, BeldeNor and Referral each pass one view model together with the navigator.
        navGraphBuilder.composable(route = ProfileRoute.Statement.route){
            ProfileDestinations.SupportChatDestinationContent(statementViewModel, state)
        }
        navGraphBuilder.composable(route = ProfileRoute.BeldeNor.route){
            ProfileDestinations.SupportTicketDestinationContent(beldeNorViewModel, state)
        }
        navGraphBuilder.composable(route = ProfileRoute.Referral.route){
            ProfileDestinations.SupportFaqDestinationContent(temporaryReferralViewModel, state)
        }
        // ReferralFaqs reuses the temporaryReferralViewModel instance, so it sees the same state
        // as the Referral screen.
        navGraphBuilder.composable(route = ProfileRoute.ReferralFaqs.route){
            ProfileDestinations.HomeDestinationContent(temporaryReferralViewModel, state)
        }


    }
}
