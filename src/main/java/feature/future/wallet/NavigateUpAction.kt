/*
 * Click callback that forwards to the app navigator's navigateUp.
 */
package feature.future.wallet

import app.nav.AppNavigator

class NavigateUpAction(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
