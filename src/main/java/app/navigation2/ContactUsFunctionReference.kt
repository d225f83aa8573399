/*
 * Wraps a CryptoPackNavigator so that invoking it calls navigateToContactUs.
 */
package app.navigation2


class ContactUsFunctionReference(private val receiver: CryptoPackNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToContactUs()
    }
}
