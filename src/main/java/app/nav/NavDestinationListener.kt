/*
 * Turns each navigation change into a bottom-bar visibility flag and passes it to the navigator's
 * mainNav.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Listener to synchronize bottom bar visibility with the current destination.
 */
class NavDestinationListener(
    private val appState: AppNavigator
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val route = destination.route
        // Only the listing and downtime routes show the bar; a destination whose route is null
        // matches neither, so the bar is hidden.
        val showBottomBar = route == Route.ListingRoute.path || route == Route.DowntimeRoute.path
        appState.mainNav.setBottomBarVisible(showBottomBar)
    }
}
