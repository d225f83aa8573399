/*
 * Wraps MainNavigationDelegate.navigateToKycDetail as a no-argument function, forwarding each
 * invoke to it.
 */
package app.buysell

import ui2.MainNavigationDelegate

class NavigateToKycDetailRef(private val receiver: MainNavigationDelegate) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateToKycDetail()
    }
}
