/*
 * Defines each destination as a route template plus its typed arguments. QtNavHost registers them,
 * and callers fill them in when navigating. The placeholders in braces must match the argument
 * names.
 */
package app.jalterel.nav

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class QtRoute(
    val path: String,
    val arguments: List<NamedNavArgument> = emptyList()
) {
    data object Home : QtRoute(path = "qt")
    data object Search : QtRoute(path = "qt/search")
    /**
     * Query keys differ from argument names, so "qt/trade?pair=BTC-INR" fills coinPair.
     */
    data object Trade : QtRoute(
        path = "qt/trade?pair={coinPair}" +
                "&type={side}" +
                "&ordertype={orderType}",
        arguments = listOf(
            navArgument("coinPair") { type = NavType.StringType },
            navArgument("side") { type = NavType.StringType },
            navArgument("orderType") { type = NavType.StringType },
        )
    )
    data object Chart : QtRoute(
        path = "qt/chart/{coinPair}" +
                "?currency={currency}",
        arguments = listOf(
            navArgument("coinPair") { type = NavType.StringType },
            navArgument("currency") { type = NavType.StringType },
        )
    )
}
