/*
 * Turns a numeric action id into a fixed navigation target and passes it to a callback when
 * invoked.
 */
package app.aboutus

import app.nav.graph.Destination
import app.jalterel.nav.NavDestination
import app.support.SupportAction

/** Passes the fixed target selected by [actionId] to [onAction]. */
class NavigationAction(
    val actionId: Int,
    val onAction: (Any?) -> Unit,
) : () -> Unit {
    /**
     * Because the class implements () -> Unit, an instance can be passed wherever a no-argument
     * click callback is expected.
     */
    override fun invoke() {
        // The targets are of mixed types, so onAction takes Any?. Ids 5 and 8 both send
        // Destination.Kyc, and 11 sends null. Any other id, including negative ones, sends
        // NavDestination.KYC.
        when (actionId) {
            0 -> onAction(LegalDocument.Terms)
            1 -> onAction(Destination.Login)
            2 -> onAction(Destination.ProfileDetail)
            3 -> onAction(Destination.Wallet)
            4 -> onAction(Destination.VerifyBank)
            5 -> onAction(Destination.Kyc)
            6 -> onAction(Destination.KycDetail)
            7 -> onAction(Destination.Support)
            8 -> onAction(Destination.Kyc)
            9 -> onAction(Destination.ReferralFaqs)
            10 -> onAction(SupportAction.HelpCenter)
            11 -> onAction(null)
            12 -> onAction(NavDestination.Listing)
            13 -> onAction(NavDestination.KYC)
            14 -> onAction(NavDestination.Registration)
            15 -> onAction(NavDestination.ExpressCoinBlog)
            else -> onAction(NavDestination.KYC)
        }
    }
}
