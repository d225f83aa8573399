package app.nav.graph

import app.setup.AnalyticsPublisher
import navigation.AppNavController
import ralrevik.application.ui.compose.NewAccountActivity

class ProfileNavigator(
    val navController: AppNavController,
    val analytics: AnalyticsPublisher,
    mainAppNavigator: NewAccountActivity.MainAppNavigator
) {
    /**
     * Stored under the TradeScreenCallbacks type, so callers reach it only through that interface.
     */
    val mainAppNavigator: TradeScreenCallbacks = mainAppNavigator

    fun popUp() {
        navController.popBackStack()
    }

    fun openDetails(
        emailUpdate: Boolean
    ) {
        analytics.publish(
            eventName = "User Profile",
            properties = { set("From", "Bottom Nav") },
        )
        // emailUpdate only decides popUpTo via ProfileLambda; the route argument is always
        // updateEmail=false.
        navController.navigate("details?updateEmail=false", ProfileLambda(0, this, emailUpdate))
    }
}
