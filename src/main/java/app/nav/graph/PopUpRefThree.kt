/*
 * Callable wrapper that pops the back stack through ProfileNavigator.popUp.
 */
package app.nav.graph

class PopUpRefThree(private val navigator: ProfileNavigator) : () -> Unit {
    override fun invoke() = navigator.popUp()
}
