/*
 * Registers the profile-area destinations in a Compose navigation graph and hosts that graph.
 * NavHost resolves five view models once and passes them to addSupportNavGraph, which maps each
 * ProfileRoute to a destination-content object. Several routes share one view model instance: the
 * referral and account view models each serve three routes, and the BeldeNor view model serves
 * two. When invoked, each content object renders one screen. Back presses go to
 * ProfileNavigator.popUp, and forward moves go to navigate or to mainAppNavigator.
 */
package app.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.aboutus.AboutUsScreen
import app.setup.LocalAnalyticsPublisher
import app.search.FilterScreen
import app.support.ScreenContent
import app.feature.referral.TemporaryReferralScreen
import app.setup.AnalyticsPublisher
import app.ui.cards.showPermissionScreen
import app.core.orFalse
import org.koin.androidx.compose.koinViewModel
import profile.home.AccountContainerWithViewModel
import profile.home.AccountViewModel
import profile.referral.TemporaryReferralViewModel
import profile.security.SecurityRoute
import profile.security.SecurityViewModel
import profile2.ProfileScreen
import profile2.ProfileViewModel
import statement.StatementScreen
import statement.StatementViewModel
import beldenor.BeldeNorScreen
import beldenor.BeldeNorViewModel

/**
 * View models come in as parameters rather than being resolved here, so every route that receives
 * one works on the same instance the caller created. Each content object is constructed inside its
 * route's content lambda and immediately invoked with the lambda's AnimatedContentScope receiver
 * (this) and the back stack entry.
 */
fun NavGraphBuilder.addSupportNavGraph(
    navController: ProfileNavigator,
    profileViewModel: ProfileViewModel,
    accountViewModel: AccountViewModel,
    beldeNorViewModel: BeldeNorViewModel,
    statementViewModel: StatementViewModel,
    temporaryReferralViewModel: TemporaryReferralViewModel
) {
    // The BeldeNor route renders BeldeNorScreen with the shared view model it also gives to the
    // Home route.
    composable(
        ProfileRoute.BeldeNor.route,
        content = { entry ->
            SupportFaqDestinationContent(
                beldeNorViewModel = beldeNorViewModel,
                state = navController
            )(this, entry)
        }
    )
    composable(
        ProfileRoute.Statement.route,
        content = { entry ->
            SupportTicketDestinationContent(
                statement = statementViewModel,
                state = navController
            )(this, entry)
        }
    )
    // The Referral route shows TemporaryReferralScreen through SupportChatDestinationContent,
    // using the referral view model shared with Home and ReferralFaqs.
    composable(
        ProfileRoute.Referral.route,
        content = { entry ->
            SupportChatDestinationContent(
                viewModel = temporaryReferralViewModel,
                state = navController
            )(this, entry)
        }
    )
    composable(
        ProfileRoute.Security.route,
        content = { entry ->
            SupportAccountDestinationContent(
                state = navController
            )(this, entry)
        }
    )
    composable(
        ProfileRoute.Support.route,
        content = { entry ->
            SupportDetailDestinationContent(
                state = navController
            )(this, entry)
        }
    )
    composable(
        ProfileRoute.AboutUs.route,
        content = { entry ->
            SupportDetailActionsDestinationContent(
                state = navController,
                accountViewModel = accountViewModel
            )(this, entry)
        }
    )
    composable(
        ProfileRoute.Notification.route,
        content = { entry ->
            PopUpDestinationContent(
                state = navController
            )(this, entry)
        }
    )
    // Details is the only route here that declares navArguments; UpdateEmailDestinationContent
    // reads the "updateEmail" boolean from the resulting entry arguments.
    composable(
        ProfileRoute.Details.route,
        arguments = ProfileRoute.Details.navArguments,
        content = { entry ->
            UpdateEmailDestinationContent(
                accountViewModel = accountViewModel,
                profileViewModel = profileViewModel,
                state = navController
            )(this, entry)
        }
    )
    // Home gets the widest set of view models, three of them, and routes its navigation requests
    // through state.navigate.
    composable(
        ProfileRoute.Home.route,
        content = { entry ->
            SupportActionsDestinationContent(
                accountViewModel = accountViewModel,
                beldeNorViewModel = beldeNorViewModel,
                temporaryReferralViewModel = temporaryReferralViewModel,
                state = navController
            )(this, entry)
        }
    )
    // ReferralFaqs renders FilterScreen on the same referral view model instance as Referral and
    // Home, so it sees state they changed.
    composable(
        ProfileRoute.ReferralFaqs.route,
        content = { entry ->
            HomeDestinationContent(
                viewModel = temporaryReferralViewModel,
                state = navController
            )(this, entry)
        }
    )
}

/**
 * analytics defaults to the value provided through LocalAnalyticsPublisher at the call site.
 */
@Composable
fun NavHost(
    state: ProfileNavigator,
    rootRoute: ProfileRoute,
    analytics: AnalyticsPublisher = LocalAnalyticsPublisher.current
) {
    // These view models are resolved where NavHost itself is composed, not inside any destination,
    // so they are not tied to a single back stack entry and survive moves between routes.
    val accountViewModel: AccountViewModel = koinViewModel()
    val profileViewModel: ProfileViewModel = koinViewModel()
    val beldeNorViewModel: BeldeNorViewModel = koinViewModel()
    val statementViewModel: StatementViewModel = koinViewModel()
    val temporaryReferralViewModel: TemporaryReferralViewModel = koinViewModel()
    // The fully qualified name is required because this function shares the library's name in this
    // package. rootRoute decides which destination is shown first.
    androidx.navigation.compose.NavHost(
        navController = state.navController,
        startDestination = rootRoute.route,
        builder = {
            addSupportNavGraph(
                state, profileViewModel, accountViewModel, beldeNorViewModel, statementViewModel, temporaryReferralViewModel
            )
        }
    )
}

/**
 * Holds the referral view model and navigator for the ReferralFaqs route; invoking it renders
 * FilterScreen with up navigation bound to popUp.
 */
class HomeDestinationContent(
    private val viewModel: TemporaryReferralViewModel,
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        FilterScreen(
            viewModel = viewModel,
            navigateUp = state::popUp,
        )
    }
}

/**
 * Backs the Home route, handing the account container all three shared view models.
 */
class SupportActionsDestinationContent(
    private val accountViewModel: AccountViewModel,
    private val beldeNorViewModel: BeldeNorViewModel,
    private val temporaryReferralViewModel: TemporaryReferralViewModel,
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AccountContainerWithViewModel(
            viewModel = accountViewModel,
            beldeNorViewModel = beldeNorViewModel,
            temporaryReferralViewModel = temporaryReferralViewModel,
            handleNav = { state.navigate(it) }
        )
    }
}

/**
 * Backs the Details route. Its screen's active flag depends on the route argument.
 */
class UpdateEmailDestinationContent(
    private val accountViewModel: AccountViewModel,
    private val profileViewModel: ProfileViewModel,
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Optional route argument; a missing value counts as false
        val arguments = entry.arguments
        // When the entry carries no arguments bundle, the safe call yields null, which orFalse
        // turns into false. An entry navigated with updateEmail=true yields true.
        val update = arguments?.getBoolean("updateEmail").orFalse()
        // ProfileScreen shares accountViewModel with Home and AboutUs, so account changes made
        // here are visible there.
        ProfileScreen(
            isActive = update,
            mainViewModel = accountViewModel,
            profileViewModel = profileViewModel,
            handleNav = { state.navigate(it) },
        )
    }
}

/**
 * Backs the Notification route; the permission screen's only exit is a pop.
 */
class PopUpDestinationContent(
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        showPermissionScreen(
            onBackPress = state::popUp,
        )
    }
}

class SupportDetailDestinationContent(
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Item clicks leave this graph through mainAppNavigator.launchSupport instead of the local
        // navController.
        ScreenContent(
            onNavigateUp = state::popUp,
            onItemClick = state.mainAppNavigator::launchSupport,
        )
    }
}

class SupportDetailActionsDestinationContent(
    private val state: ProfileNavigator,
    private val accountViewModel: AccountViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Legal links open through the app-level navigator, while back press stays within this
        // graph.
        AboutUsScreen(
            performAction = state.mainAppNavigator::launchLegalLink,
            onBackPress = state::popUp,
            viewModel = accountViewModel,
        )
    }
}

class SupportAccountDestinationContent(
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Unlike the other destinations, this view model is resolved inside the destination. It is
        // therefore owned by the Security back stack entry and is recreated after that entry is
        // popped and visited again.
        val viewModel: SecurityViewModel = koinViewModel()
        SecurityRoute(
            navigateUp = state::popUp,
            performAction = state.mainAppNavigator::onSecurityAction,
            viewModel = viewModel,
        )
    }
}

class SupportChatDestinationContent(
    private val viewModel: TemporaryReferralViewModel,
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // This screen can both pop back and push further routes via state.navigate.
        TemporaryReferralScreen(
            viewModel = viewModel,
            navigateUp = state::popUp,
            handleNav = { state.navigate(it) },
        )
    }
}

/**
 * Backs the Statement route with the shared statement view model, which only this route uses.
 */
class SupportTicketDestinationContent(
    private val statement: StatementViewModel,
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        StatementScreen(
            viewModel = statement,
            onNavUp = state::popUp,
        )
    }
}

/**
 * Backs the BeldeNor route. The view model it holds is the same instance Home receives.
 */
class SupportFaqDestinationContent(
    private val beldeNorViewModel: BeldeNorViewModel,
    private val state: ProfileNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        BeldeNorScreen(
            viewModel = beldeNorViewModel,
            navigateUp = state::popUp,
        )
    }
}
