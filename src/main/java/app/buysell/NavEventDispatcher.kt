/*
 * Turns a fixed integer code into one fixed value and passes it to a single callback, standing in
 * for many no-argument click handlers. Code 0 sends true. Codes 1 to 13 send distinct navigation,
 * execution-type and support values.
 */
package app.buysell

import app.futures.enums.ExecutionType
import app.navigation.MainDestination
import app.nav.NavAction
import app.nav.graph.Destination
import app.jalterel.nav.NavDestination
import app.support.SupportAction

// Shared click handler: actionType selects which value is passed to the callback.
class NavEventDispatcher(
    private val actionType: Int,
    private val callback: (Any) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        when (actionType) {
            0 -> callback(true)
            1 -> callback(NavAction.Back)
            2 -> callback(ExecutionType.LIMIT)
            3 -> callback(Destination.NavigateUp)
            4 -> callback(Destination.SignUp)
            5 -> callback(Destination.SendCrypto)
            6 -> callback(Destination.Fees)
            7 -> callback(Destination.KycDetail)
            8 -> callback(Destination.FeeSheet)
            9 -> callback(Destination.Bank)
            10 -> callback(SupportAction.RaiseTicket)
            11 -> callback(MainDestination.BackDestination)
            12 -> callback(NavDestination.Back)
            13 -> callback(NavDestination.VerifyEmail)
            14 -> callback(NavDestination.Back)
            // Codes 14 and 15 repeat codes 12 and 13, and any code outside 0..15 sends true, as
            // code 0 does.
            15 -> callback(NavDestination.VerifyEmail)
            else -> callback(true)
        }
    }
}
