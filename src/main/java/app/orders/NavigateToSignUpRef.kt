/*
 * Adapts a ReportListener into a no-argument function that calls navigateToSignUp.
 */
package app.orders

import ui2.ReportListener

private class NavigateToSignUpRef(val receiver: ReportListener) : () -> Unit{
    override fun invoke() {
        receiver.navigateToSignUp()
    }

}
