/*
 * Lists the KYC navigation destinations as a sealed set of objects. Each object pairs a route
 * pattern with the typed navigation arguments that its placeholders need.
 */
package app.kyc.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Routes without placeholders leave arguments empty. Each listed name must match a {placeholder}
 * in the route.
 */
sealed class KycRoute(
    val route: String,
    val arguments: List<NamedNavArgument> = emptyList()
) {
    /**
     * kycStatus is a path segment parsed as Int, while isAutoKyc is a query parameter parsed as
     * Boolean.
     */
    data object Declaration : KycRoute(
        route = "declaration/{kycStatus}?isAutoKyc={isAutoKyc}",
        arguments = listOf(
            navArgument("isAutoKyc") { type = NavType.BoolType },
            navArgument("kycStatus") { type = NavType.IntType }
        )
    )

    data object Home : KycRoute(
        route = "initiateKyc?useCache={useCache}",
        arguments = listOf(navArgument("useCache") { type = NavType.BoolType })
    )

    data object Verification : KycRoute(
        route = "verification"
    )

    data object KycDetails : KycRoute(
        route = "kycDetail?useCache={useCache}",
        arguments = listOf(navArgument("useCache") { type = NavType.BoolType })
    )

    data object KycDocumentDetail : KycRoute(
        route = "kycDetail/detail"
    )
}
