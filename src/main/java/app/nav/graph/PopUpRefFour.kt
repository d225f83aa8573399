/*
 * Function object that goes back one screen via ProfileNavigator.popUp.
 */
package app.nav.graph

class PopUpRefFour(private val navigator: ProfileNavigator) : () -> Unit {
    override fun invoke() = navigator.popUp()
}
