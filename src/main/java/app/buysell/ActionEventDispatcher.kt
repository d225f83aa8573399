/*
 * Turns a fixed integer code into one fixed value and passes it to a single callback, so one class
 * can serve as many different no-argument click handlers. The code is set at construction, so
 * every invoke of an instance sends the same value. Codes 0 and 3 both send false.
 */
package app.buysell

import app.aboutus.LegalDocument
import app.futures.enums.ExecutionType
import app.nav.NavAction
import app.nav.graph.Destination
import app.jalterel.nav.NavDestination
import scanner.ScanResult
import app.support.SupportAction
import profile.security.PinAction
import profile.security.SecurityAction

// Shared click handler: actionType selects which value is passed to the callback.
class ActionEventDispatcher(
    private val actionType: Int,
    private val callback: (Any) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        when (actionType) {
            0 -> callback(false)
            1 -> callback(NavAction.Wallet)
            2 -> callback(ExecutionType.MARKET)
            3 -> callback(false)
            4 -> callback(LegalDocument.Policy)
            5 -> callback(Destination.ReceiveCrypto)
            6 -> callback(Destination.Notification)
            7 -> callback(Destination.Logout)
            8 -> callback(Destination.Referral)
            9 -> callback(Destination.Kyc)
            10 -> callback(Destination.EditEmail)
            11 -> callback(Destination.NavigateUp)
            12 -> callback(Destination.JalteRel)
            13 -> callback(SecurityAction.PinVerification(PinAction.Clear))
            14 -> callback(SecurityAction.ChangePin)
            15 -> callback(SupportAction.MyTickets)
            16 -> callback(ScanResult.Cancelled)
            // Code 17 sends the same value as the else branch, so every code outside 0..16,
            // negatives included, also sends NavDestination.Login.
            17 -> callback(NavDestination.Login)
            else -> callback(NavDestination.Login)
        }
    }
}
