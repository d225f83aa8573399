/*
 * Lists the route strings of the profile navigation graph as a closed set, each with navigation
 * arguments that default to none.
 */
package app.nav.graph

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

sealed class ProfileRoute(val route: String, val navArguments: List<NamedNavArgument> = emptyList()) {
    data object Home : ProfileRoute("account")
    /**
     * updateEmail is an optional query argument that defaults to false, so leaving it out yields
     * false.
     */
    data object Details : ProfileRoute(
        route = "details?updateEmail={updateEmail}",
        navArguments = listOf(
            navArgument("updateEmail") { defaultValue = false }
        )
    )

    data object AboutUs : ProfileRoute("about")
    data object Statement : ProfileRoute("statement")
    data object Support : ProfileRoute("support")
    data object BeldeNor : ProfileRoute("beldeNor")
    data object Referral : ProfileRoute("invite")
    data object ReferralFaqs : ProfileRoute("referralFaqs")
    data object Security : ProfileRoute("security")

    data object Notification : ProfileRoute("notification")
}
