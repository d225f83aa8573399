package app.nav

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Destinations of the futures pair graph (PairScreen). The paths match what AppNavigator pushes:
 * "detail/<pair>" (the pair's detail screen), "trade/<pair>" and "wallet"; NavAction.Chart opens
 * "chart", the chart of the pair the detail screen listens to, and NavAction.Transaction
 * "transaction". A futures link opens the path after its "futures/".
 */
sealed class Route(
    val path: String,
    val arguments: List<NamedNavArgument> = emptyList(),
    val deepLinks: List<NavDeepLink> = emptyList()
) {
    data object ListingRoute : Route("listing")
    data object DowntimeRoute : Route("downtime")
    data object OrderRoute : Route("trade/{coinPair}", listOf(navArgument("coinPair") { type = NavType.StringType }))
    data object ChartRoute : Route("chart")
    data object PairDetailRoute : Route("detail/{coinPair}", listOf(navArgument("coinPair") { type = NavType.StringType }))
    data object OrdersRoute : Route("wallet")
    data object SettingsRoute : Route("transaction")
}
