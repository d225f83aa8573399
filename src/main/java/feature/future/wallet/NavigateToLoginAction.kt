/*
 * Click callback that forwards to the listener's navigateToLogin.
 */
package feature.future.wallet

import ui2.ReportListener

class NavigateToLoginAction(private val listener: ReportListener) : () -> Unit {
    override fun invoke() {
        listener.navigateToLogin()
    }
}
