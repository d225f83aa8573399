/*
 * Wraps the app's NavHostController so screens navigate through named methods instead of building
 * routes themselves. On construction it registers a destination listener that reports each change
 * to mainNav.
 */
package app.nav

import androidx.navigation.NavHostController
import ui2.ReportListener

/**
 * Navigation action executor for Future Trading — wraps NavController.
 */
class AppNavigator(val navController: NavHostController, val mainNav: ReportListener) {

    init {
        // The listener holds this navigator and reads mainNav on every change; mainNav is a
        // constructor property, so it is already set when this line runs.
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
    }

    fun navigateUp() {
        navController.navigateUp()
    }

    fun navigateToTrade(coinPair: String) {
        // restoreState brings back saved state for this destination only if an earlier pop saved
        // it; otherwise it has no effect.
        navController.navigate("trade/$coinPair") {
            restoreState = true
        }
    }

    fun navigateToDetail(coinPair: String) {
        navController.navigate("detail/$coinPair") {
            restoreState = true
        }
    }

    fun navigate(route: String) {
        navController.navigate(route)
    }

    fun navigateToWallet() {
        navController.navigate("wallet") {
        }
    }
}
