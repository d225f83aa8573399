/*
 * Builds the navigation graph for the pair screens on the navigator's controller, starting at the
 * listing route. The master, pair and transaction view models passed in are shared by the
 * destinations that use them, while trade and wallet view models are fetched per destination
 * through Koin. Screens move on either by calling AppNavigator methods or by handing their actions
 * to handle with the navigator. Every destination is registered through the Route-based helper at
 * the end.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.common.ScreenComposables
import app.util2.FPairDetailScreen
import buysell2.BuySellViewModel
import buysell2.FBuySellScreen
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.chart.ChartScreen
import feature.future.wallet.FWalletScreen
import feature.future.wallet.FWalletViewModel
import future.listing.flow.FHomeScreen
import org.koin.androidx.compose.koinViewModel
import transactions.TransactionHistoryViewModel
import transactions.TransactionScreen

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PairScreen(
    masterVm: FutureMasterViewModel,
    pairVm: FPairVM,
    transactionVm: TransactionHistoryViewModel,
    appState: AppNavigator,
    modifier: Modifier = Modifier
) {
    // Using the navigator's controller lets the listener registered in AppNavigator see these
    // destinations and set the bottom bar.
    NavHost(
        navController = appState.navController,
        startDestination = Route.ListingRoute.path,
        modifier = modifier
    ) {

        // ── Downtime Screen ─────────────────────────────────────────────
        composable(Route.DowntimeRoute) {
            ScreenComposables.ScreenWithViewModel()
        }

        // ── Pair Listing Screen ─────────────────────────────────────────
        composable(Route.ListingRoute) {
            // Choosing a pair calls navigateToDetail, which builds the route as detail/ followed
            // by the pair, for example detail/BTCUSDT.
            FHomeScreen(pairVm, masterVm, { pair ->
                appState.navigateToDetail(pair)
            })
        }

        // ── Chart Screen: the detail screen's chart button ("chart") ────
        composable(Route.ChartRoute) {
            // Buy long and sell short both open the same trade route for the symbol, so the route
            // carries no order side.
            ChartScreen(
                backNav = appState::navigateUp,
                onBuyLong = { symbol -> appState.navigateToTrade(symbol) },
                onSellShort = { symbol -> appState.navigateToTrade(symbol) },
                pairVm = pairVm,
                masterVm = masterVm
            )
        }

        // ── Trade Order Screen ──────────────────────────────────────────
        composable(Route.OrderRoute) {
            // Inside NavHost, koinViewModel resolves against the current back stack entry, so each
            // trade entry gets its own instance, which is cleared when that entry is popped.
            val tradeVm: BuySellViewModel = koinViewModel()
            // A missing coinPair argument becomes an empty string rather than null, so the screen
            // always receives a String.
            val coinPair = it.arguments?.getString("coinPair") ?: ""

            FBuySellScreen(
                coinPair = coinPair,
                pairDetailModel = pairVm,
                masterVm = masterVm,
                viewModel = tradeVm,
                handleNav = { action -> action.handle(appState) }
            )
        }

        // ── Pair Detail Screen ──────────────────────────────────────────
        composable(Route.PairDetailRoute) {
            val walletVm: FWalletViewModel = koinViewModel()
            val coinPair = it.arguments?.getString("coinPair") ?: ""
            // A detail leaving once back or the listing has cleared the pair composes no more: its effect would take
            // its own pair again, and the next pair's detail, finding a pair held, would show that one.
            if (pairVm.state.collectAsState().value.pairId == null && transition.targetState != EnterExitState.Visible) return@composable

            // The pair comes from the route argument, not from pairVm's state; the check above
            // only reads that state to decide whether to compose.
            FPairDetailScreen(
                pairId = coinPair,
                pairVm = pairVm,
                masterVm = masterVm,
                transactionVm = transactionVm,
                walletVM = walletVm,
                handleNav = { action -> action.handle(appState) }
            )
        }

        // ── Wallet Screen ───────────────────────────────────────────────
        composable(Route.OrdersRoute) {
            val walletVm: FWalletViewModel = koinViewModel()
            FWalletScreen(
                walletVm = walletVm,
                pairVm = pairVm,
                handleNav = { action -> action.handle(appState) },
                masterVm = masterVm
            )
        }

        // ── Transactions Screen ─────────────────────────────────────────
        composable(Route.SettingsRoute) {
            // Shares transactionVm with the detail screen, but its wallet view model is a
            // different instance from those of the detail and wallet destinations.
            val walletVm: FWalletViewModel = koinViewModel()
            TransactionScreen(
                viewModel = transactionVm,
                masterVm = masterVm,
                pairVm = pairVm,
                walletVM = walletVm,
                onBackNav = appState::navigateUp
            )
        }
    }
}

/**
 * Registers a destination for [route] together with its arguments and deep links.
 */
fun NavGraphBuilder.composable(
    route: Route,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Passes the Route's path, arguments and deep links to the library builder; content is passed
    // by name because the transition parameters between them keep their defaults.
    composable(route.path, route.arguments, route.deepLinks, content = content)
}
