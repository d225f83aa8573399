/*
 * Builds the app's navigation graph on the controller held by AppState. The graph starts at an
 * empty home route and registers the crypto history and send/receive web screens. Each screen is
 * added through NavigationHost, which takes its pattern, typed arguments and deep links from a
 * Route object. Each screen's content reads those arguments back from the back stack entry under
 * the same names.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.list.CryptoHistoryScreen
import wallet.master.WalletMasterState
import wallet.master.WalletMasterVm
import org.koin.androidx.compose.koinViewModel
import app.kyc.web.SendReceiveWebScreen
import ui2.DataManager
import ui2.orZero

/**
 * masterVm is handed unchanged to the send/receive page, while uiMasterState is not read anywhere
 * in this function.
 */
@Composable
fun MainContent(
    appState: AppState,
    modifier: Modifier = Modifier,
    uiMasterState: WalletMasterState,
    masterVm: WalletMasterVm,
) {

    // The graph starts on UnknownRoute, whose content is empty, so nothing is shown until one of
    // the screen routes below is navigated to.
    NavHost(
        navController = appState.navController,
        startDestination = Route.UnknownRoute.route,
        modifier = modifier,
        builder = {
            NavigationHost(
                route = Route.UnknownRoute,
                content = { }
            )
            NavigationHost(
                route = Route.CryptoHistoryRoute,
                content = { backStackEntry ->
                    CryptoHistoryScreen(
                        selectedPair = backStackEntry.arguments?.getString("selectedPair"),
                        onNavigateUp = { appState.mainNav.navigateUp() },
                        viewModel = koinViewModel()
                    )
                }
            )
            NavigationHost(
                route = Route.SendReceiveWebRoute,
                content = { backStackEntry ->
                    SendReceiveWebScreen(
                        index = backStackEntry.arguments?.getInt("screenType").orZero(),
                        // The page's forgot PIN and account blocked open the host's screens for them; the rest pop.
                        handleNav = { destination ->
                            when (destination) {
                                // mainNav is declared as ReportListener, so it is cast to
                                // DataManager to reach openForgotPin here and openAccountBlocked
                                // on the next line.
                                MainDestination.ForgotPinDestination -> (appState.mainNav as DataManager).openForgotPin()
                                MainDestination.AccountBlockDestination -> (appState.mainNav as DataManager).openAccountBlocked()
                                else -> appState.navController.popBackStack()
                            }
                        },
                        url = backStackEntry.arguments?.getString("pairId"),
                        masterVm = masterVm
                    )
                }
            )
        }
    )
}

/**
 * Registers one destination from a Route, so the pattern, argument types and deep links declared
 * there are the single source for each screen.
 */
fun NavGraphBuilder.NavigationHost(
    route: Route,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable(
        route.route,
        route.arguments,
        route.deepLinks,
        content = content,
    )
}
