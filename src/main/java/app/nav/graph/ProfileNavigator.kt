/*
 * Holds the navigation controller, the analytics publisher and the account navigator that
 * Destination.handleAction reads, and wraps going back and opening the details screen.
 */
package app.nav.graph

import app.setup.AnalyticsPublisher
import androidx.navigation.NavHostController
import menu.AccountNavigator

class ProfileNavigator(
    val navController: NavHostController,
    val analytics: AnalyticsPublisher,
    mainAppNavigator: AccountNavigator
) {
    val mainAppNavigator: AccountNavigator = mainAppNavigator

    fun navigate(destination: Destination) = destination.handleAction(this)

    fun popUp() {
        navController.popBackStack()
    }

    fun openDetails(
        emailUpdate: Boolean
    ) {
        analytics.publish(
            event = "User Profile",
            setup = { addField("Bottom Nav", "From") },
        )
        // The route always carries updateEmail=false, and emailUpdate only decides whether the
        // back stack is cleared up to the graph start.
        navController.navigate("details?updateEmail=false", ProfileLambda(0, this, emailUpdate))
    }
}
