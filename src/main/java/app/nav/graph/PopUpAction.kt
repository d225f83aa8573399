/*
 * Wraps the navigator's popUp call as a no-argument lambda.
 */
package app.nav.graph

class PopUpAction(
    private val state: ProfileNavigator
) : () -> Unit {
    override fun invoke() = state.popUp()

}
