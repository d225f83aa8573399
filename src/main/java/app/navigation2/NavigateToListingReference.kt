/*
 * A no-argument function object; each call runs navigateToListing, always passing false.
 */
package app.navigation2

class NavigateToListingReference(private val receiver: CryptoPackNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToListing(false)
    }
}
