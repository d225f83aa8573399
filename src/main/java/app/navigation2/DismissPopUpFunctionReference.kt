/*
 * Wraps a CryptoPackNavigator so that invoking it calls popUp on that navigator.
 */
package app.navigation2

class DismissPopUpFunctionReference(private val receiver: CryptoPackNavigator) : () -> Unit {
    override fun invoke() {
        receiver.popUp()
    }
}
