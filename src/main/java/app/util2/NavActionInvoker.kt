/*
 * Maps an index, fixed when the object is built, to one navigation target and hands that target to
 * the handler each time the object is called. The handler takes Any, so actions, destinations and
 * a plain integer all pass through it.
 */
package app.util2

import app.nav.NavAction
import app.nav.graph.Destination
import app.jalterel.nav.NavDestination
import profile.security.SecurityAction

// Passes a fixed navigation target, picked by index, to the captured handler.
class NavActionInvoker(
    private val index: Int,
    private val handler: (Any) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        // Indices 12 and 14 send the same target. Index 13 and every index outside 0 to 15,
        // including negative ones, send NavDestination.Registration.
        when (index) {
            0 -> handler.invoke(NavAction.Chart)
            1 -> handler.invoke(NavAction.Back)
            2 -> handler.invoke(Destination.Statement)
            3 -> handler.invoke(Destination.Referral)
            4 -> handler.invoke(Destination.Appearance)
            5 -> handler.invoke(Destination.Login)
            6 -> handler.invoke(Destination.Order)
            7 -> handler.invoke(Destination.KycDetail)
            8 -> handler.invoke(Destination.Bank)
            9 -> handler.invoke(Destination.RaiseTicket)
            10 -> handler.invoke(Destination.SignUp)
            11 -> handler.invoke(SecurityAction.ExportData)
            12 -> handler.invoke(NavDestination.RaiseTicket)
            13 -> handler.invoke(NavDestination.Registration)
            14 -> handler.invoke(NavDestination.RaiseTicket)
            // Index 15 passes the integer 0 instead of a navigation object, which is allowed
            // because the handler takes Any.
            15 -> handler.invoke(
                0
            )
            else -> handler.invoke(NavDestination.Registration)
        }
    }
}
