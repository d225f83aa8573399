package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation2.AppNavGraph
import app.navigation2.CryptoPackNavigator
import app.navigation2.NavRoute
import app.setup.AnalyticsPublisher
import ve.packs.ui.PackCompositionLocals

/**
 * The pack graph: listing (start), detail, overview and tradePack, each on its NavRoute pattern
 * and arguments, and allTransactions (the pack history). Buy/sell callbacks publish their analytics before navigating.
 */
@Composable
fun AppNavHost(
    appState: CryptoPackNavigator,
    modifier: Modifier = Modifier,
    analytics: AnalyticsPublisher = PackCompositionLocals.analyticsLocal.current!!,
) {
    val userParams: Map<String, Any?> = PackCompositionLocals.uiThemeLocal.current?.commonUserProperties ?: emptyMap()
    NavHost(appState.navController, NavRoute.ListingRoute.route, modifier) {
        composable(NavRoute.ListingRoute.route, NavRoute.ListingRoute.namedArguments, content = AppNavGraph.MyPacksScreen(appState, analytics, userParams))
        composable(NavRoute.DetailRoute.route, NavRoute.DetailRoute.namedArguments, content = AppNavGraph.ItemDetailScreen(appState, analytics, userParams))
        composable(NavRoute.OverviewRoute.route, NavRoute.OverviewRoute.namedArguments, content = AppNavGraph.PackDetailScreen(appState, analytics, userParams))
        composable(NavRoute.TradePackRoute.route, NavRoute.TradePackRoute.namedArguments, content = AppNavGraph.PurchaseScreen(appState, analytics, userParams))
        composable("allTransactions", content = AppNavGraph.SettingsScreen(appState))
    }
}
