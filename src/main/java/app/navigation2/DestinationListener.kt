/*
 * Shows the host fragment's bottom navigation only while the new destination's route equals
 * ListingRoute.route, and hides it on every other destination change.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation2.NavRoute.ListingRoute

class DestinationListener(
    private val owner: CryptoPackNavigator
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val isListing = destination.route == ListingRoute.route
        owner.mainNav.setBottomNavVisible(isListing)
    }
}
