package app.nav

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Destinations of the futures pair graph (PairScreen). The paths with a pair match what
 * AppNavigator pushes: "detail/<pair>", "trade/<pair>" and "wallet"; the transactions screen is
 * "transaction", the route NavAction.Transaction opens.
 */
sealed class Route(
    val path: String,
    val arguments: List<NamedNavArgument> = emptyList(),
    val deepLinks: List<NavDeepLink> = emptyList()
) {
    data object ListingRoute : Route("listing")
    data object DowntimeRoute : Route("downtime")
    data object OrderRoute : Route("detail/{coinPair}", listOf(navArgument("coinPair") { type = NavType.StringType }))
    data object ChartRoute : Route("trade/{coinPair}", listOf(navArgument("coinPair") { type = NavType.StringType }))
    data object PairDetailRoute : Route("pairDetail/{coinPair}", listOf(navArgument("coinPair") { type = NavType.StringType }))
    data object OrdersRoute : Route("wallet")
    data object SettingsRoute : Route("transaction")
}
