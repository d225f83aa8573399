/*
 * Adapts a ReportListener into a no-argument function that calls navigateToVerifyEmail.
 */
package app.orders

import ui2.ReportListener

private class NavigateToVerifyEmailRef(val receiver: ReportListener) : () -> Unit{
    override fun invoke() {
        receiver.navigateToVerifyEmail()
    }

}
