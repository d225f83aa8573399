/*
 * Adapts a ReportListener into a no-argument function that calls navigateToLogin.
 */
package app.orders

import ui2.ReportListener

private class NavigateToLoginRef(val receiver: ReportListener) : () -> Unit {
    override fun invoke() {
        receiver.navigateToLogin()
    }

}
