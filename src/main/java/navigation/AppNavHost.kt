package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.buysell.BuySellScreen
import app.cyravio.listing.CryptoPackScreen
import app.history.OverviewScreenWrapper
import app.navigation2.CryptoPackActionRunnable
import app.navigation2.CryptoPackNavigator
import app.navigation2.CryptoPackOrderAction
import app.navigation2.MultiCaseScreenAction
import app.navigation2.NavRoute
import app.navigation2.NavigateToContactUsReference
import app.navigation2.NavigateToTransactionReference
import app.navigation2.NavigationAction
import app.navigation2.PopUpReference
import app.setup.AnalyticsPublisher
import cyravio.detail.PackDetailScreen
import org.koin.androidx.compose.koinViewModel
import ve.packs.ui.PackCompositionLocals

/**
 * The pack graph: listing (start), detail, overview and tradePack, each on its NavRoute pattern
 * and arguments. Buy/sell callbacks publish their analytics before navigating.
 */
@Composable
fun AppNavHost(
    appState: CryptoPackNavigator,
    modifier: Modifier = Modifier,
    analytics: AnalyticsPublisher = PackCompositionLocals.analyticsLocal.current!!,
) {
    val userParams: Map<String, Any?> = PackCompositionLocals.uiThemeLocal.current?.commonUserProperties ?: emptyMap()
    NavHost(appState.navController, NavRoute.ListingRoute.route, modifier) {
        composable(NavRoute.ListingRoute.route, NavRoute.ListingRoute.namedArguments) { entry ->
            CryptoPackScreen(
                viewModel = koinViewModel(),
                mainNav = appState.mainNav,
                navigateToPackDetail = NavigationAction(1, appState),
                navigateToOrder = { appState.navigateToOverview(it.id, it.packName) },
                navigateToTransactions = NavigateToTransactionReference(appState),
                showMyPacks = entry.arguments?.getBoolean("showMyPacks") ?: false,
            )
        }
        composable(NavRoute.DetailRoute.route, NavRoute.DetailRoute.namedArguments) { entry ->
            val id = entry.arguments?.getLong("id") ?: -1L
            val name = entry.arguments?.getString("packName") ?: ""
            PackDetailScreen(
                packId = id,
                packName = name,
                navigateToBuy = { MultiCaseScreenAction(analytics, appState, id, name, userParams, 0)() },
                navigateToSell = { CryptoPackOrderAction(appState, id, name, analytics, userParams)() },
                navigateToOrderDetail = { appState.navigateToOverview(id, name) },
                navigateBack = PopUpReference(appState),
                viewModel = koinViewModel(),
            )
        }
        composable(NavRoute.OverviewRoute.route, NavRoute.OverviewRoute.namedArguments) { entry ->
            val id = entry.arguments?.getLong("id") ?: -1L
            val name = entry.arguments?.getString("packName") ?: ""
            OverviewScreenWrapper(
                packId = id,
                packName = name,
                viewModel = koinViewModel(),
                onBuyPack = { CryptoPackActionRunnable(analytics, appState, id, name, userParams, 0)() },
                onSellPack = { CryptoPackOrderAction(analytics, appState, id, name, userParams)() },
                onContactUs = NavigateToContactUsReference(appState),
                onNavigateUp = PopUpReference(appState),
            )
        }
        composable(NavRoute.TradePackRoute.route, NavRoute.TradePackRoute.namedArguments) { entry ->
            val id = entry.arguments?.getLong("id") ?: -1L
            BuySellScreen(
                packId = id,
                packName = entry.arguments?.getString("packName") ?: "",
                isBuy = entry.arguments?.getBoolean("isBuy") ?: true,
                mainNav = appState.mainNav,
                navigateUp = PopUpReference(appState),
                navigateToList = appState::navigateToListing,
                navigateToPackDetail = NavigationAction(1, appState),
                onBuyAgain = { appState.navigateToPack(id, entry.arguments?.getString("packName") ?: "") },
                viewModel = koinViewModel(),
            )
        }
    }
}
