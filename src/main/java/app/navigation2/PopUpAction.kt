/*
 * A no-argument function object; each call runs the navigator's popUp method.
 */
package app.navigation2

class PopUpAction(private val receiver: CryptoPackNavigator) : () -> Unit {
    override fun invoke() {
        receiver.popUp()
    }
}
