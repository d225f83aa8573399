/*
 * Turns KycNavigator.navigateToDetail into a no-argument callback that always passes false.
 */
package app.kyc.navigation

class NavigateToDetail(private val receiver: KycNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToDetail(false)
    }
}
