/*
 * Runs as a no-argument function and passes a destination chosen by kind to the navigate callback.
 * Kinds 0 to 7 map to Destination entries and kinds 8 to 11 map to NavDestination entries. Any
 * other kind, including negatives, goes to NavDestination.Login.
 */
package profile.home

import app.nav.graph.Destination
import app.jalterel.nav.NavDestination

class NavigationAction(
    private val kind: Int,
    private val navigate: (Any) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigate(Destination.Security)
            1 -> navigate(Destination.VipLevel)
            2 -> navigate(Destination.Bank)
            3 -> navigate(Destination.RaiseTicket)
            4 -> navigate(Destination.Kyc)
            5 -> navigate(Destination.VerifyBank)
            6 -> navigate(Destination.PepSheet)
            7 -> navigate(Destination.Login)
            // Kinds 8 and 10 both lead to NavDestination.Bank.
            8 -> navigate(NavDestination.Bank)
            9 -> navigate(NavDestination.Login)
            10 -> navigate(NavDestination.Bank)
            11 -> navigate(NavDestination.MyAccount)
            else -> navigate(
                NavDestination.Login
            )
        }
    }

}
