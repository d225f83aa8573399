/*
 * Wraps a KycNavigator so navigateToKycHome can be passed as a plain callback.
 */
package app.kyc.navigation

class NavigateToKycHome(private val receiver: KycNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToKycHome()
    }
}
