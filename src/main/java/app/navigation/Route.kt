/*
 * Pairs each navigable screen with its route pattern, typed arguments and deep link patterns,
 * which NavigationHost passes on to composable. The argument names must match the keys MainContent
 * reads from the back stack entry.
 */
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

sealed class Route(
    val route: String,
    val arguments: List<NamedNavArgument>,
    val deepLinks: List<NavDeepLink>,
) {
    /**
     * This is the start destination of MainContent's NavHost, whose content renders nothing.
     */
    data object UnknownRoute: Route(
        route = "/home",
        arguments = emptyList(),
        deepLinks = emptyList()
    ) {
        override fun toString(): String = "UnKnownRoute"
    }

    data object CryptoHistoryRoute: Route(
        route = "cryptoHistory?selectedPair={selectedPair}",
        arguments = listOf(
            navArgument("selectedPair") {
                type = NavType.StringType
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "app://navigation/cryptoHistory/{selectedPair}"
            },
        )
    ) {
        override fun toString(): String = "CryptoHistory"
    }

    data object SendReceiveWebRoute: Route(
        route = "sendReceive/{screenType}?pairId={pairId}",
        arguments = listOf(
            navArgument("screenType") {
                type = NavType.IntType
            },
            navArgument("pairId") {
                type = NavType.StringType
                nullable = true
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "app://navigation/sendReceive/{screenType}/{pairId}"
            },
        )
    ) {
        override fun toString(): String = "SendReceiveWeb"
    }
}
