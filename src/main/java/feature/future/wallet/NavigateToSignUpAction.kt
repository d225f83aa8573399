/*
 * Click callback that forwards to the listener's navigateToSignUp.
 */
package feature.future.wallet

import ui2.ReportListener

class NavigateToSignUpAction(private val listener: ReportListener) : () -> Unit {
    override fun invoke() {
        listener.navigateToSignUp()
    }
}
