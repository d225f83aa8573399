/*
 * Performs the flow's screen changes on a NavHostController and exposes the flow navigator for
 * back and support actions. Each method builds a route string, navigates single-top and pops up to
 * and including the graph's start destination, so nothing of the earlier stack stays beneath the
 * new screen.
 */
package app.kyc.navigation

import app.setup.AnalyticsPublisher
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.kyc.module.PriorityLevel

class KycNavigator(
    val navController: NavHostController,
    val analyticsPublisher: AnalyticsPublisher,
    kycAppNavigator: KycFlowNavigator
) {
    val kycAppNavigator: KycFlowNavigator = kycAppNavigator

    fun navigateToDetail(isCached: Boolean) {
        val navigateRoute = "kycDetail"
        // For example, isCached = true gives kycDetail?useCache=true, which KycDetailRoute reads
        // back.
        navController.navigate("${navigateRoute}?useCache=${isCached}", navOptions = navOptions {
            launchSingleTop = true
            popUpTo(navController.graph.startDestinationId) {
                inclusive = true
            }
        })
    }

    fun navigateToKycHome() {
        val navigateRoute = KycRoute.Home.route
        navController.navigate(navigateRoute,
            navOptions = navOptions {
                launchSingleTop = true
                popUpTo(navController.graph.startDestinationId) {
                    inclusive = true
                }
            })
    }

    fun navigateToDeclaration(isAutoKyc: Boolean, kycStatus: PriorityLevel) {
        val navigateRoute = "declaration"
        // A status whose priority is 2 with isAutoKyc false gives declaration/2?isAutoKyc=false.
        // KycStatusRoute expects an Int kycStatus and a Boolean isAutoKyc argument.
        navController.navigate(
            "${navigateRoute}/${kycStatus.priority}?isAutoKyc=${isAutoKyc}",
            navOptions = navOptions {
                launchSingleTop = true
                popUpTo(navController.graph.startDestinationId) {
                    inclusive = true
                }
            })
    }

}
