/*
 * Defines the app's navigation destinations as objects. Each pairs a route pattern with the typed
 * arguments a nav graph declares for it. Brace placeholders in the path and query are filled from
 * the navigated string, and TradePackRoute can also build a concrete path itself.
 */
package app.navigation2

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class NavRoute(
    val route: String,
    val namedArguments: List<NamedNavArgument>
) {
    /**
     * showMyPacks is an optional query argument typed as Boolean.
     */
    object ListingRoute : NavRoute(
        route = "listing?showMyPacks={showMyPacks}",
        namedArguments = listOf(
            navArgument(
                name = "showMyPacks"
            ) { type = NavType.BoolType }
        )
    )

    /**
     * Only id is declared and typed as Long; packName and selectedFilterId appear only in the
     * pattern, and the query key filterId fills the selectedFilterId placeholder.
     */
    object DetailRoute : NavRoute(
        route = "detail/{id}?packName={packName}&filterId={selectedFilterId}",
        namedArguments = listOf(
            navArgument(name = "id") { type = NavType.LongType }
        )
    )

    object OverviewRoute : NavRoute(
        route = "overview/{id}?packName={packName}",
        namedArguments = listOf(
            navArgument(name = "id") { type = NavType.LongType }
        )
    )

    /**
     * Both path segments are typed, isBuy as Boolean and id as Long.
     */
    object TradePackRoute : NavRoute(
        route = "tradePack/{isBuy}/{id}?packName={packName}",
        namedArguments = listOf(
            navArgument(name = "id") { type = NavType.LongType },
            navArgument(name = "isBuy") { type = NavType.BoolType }
        )
    ) {
        // Example: packName "BTC", id 5, isBuy true gives "tradePack/true/5?packName=BTC";
        // packName is URI-encoded.
        fun tradePackPath(
            packName: String,
            id: Long,
            isBuy: Boolean
        ) = "tradePack/$isBuy/$id?packName=${Uri.encode(packName)}"
    }
}
