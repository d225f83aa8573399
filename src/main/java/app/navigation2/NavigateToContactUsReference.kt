/*
 * A no-argument function object; each call runs the navigator's navigateToContactUs.
 */
package app.navigation2


class NavigateToContactUsReference(private val receiver: CryptoPackNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToContactUs()
    }
}
