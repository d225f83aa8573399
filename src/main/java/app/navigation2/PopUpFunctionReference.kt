/*
 * Wraps a CryptoPackNavigator so that invoking it pops the current screen through popUp.
 */
package app.navigation2

class PopUpFunctionReference(private val receiver: CryptoPackNavigator) : () -> Unit {
    override fun invoke() {
        receiver.popUp()
    }
}
