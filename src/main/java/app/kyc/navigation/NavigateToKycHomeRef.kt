/*
 * Same behaviour as NavigateToKycHome: each call runs navigateToKycHome on the receiver.
 */
package app.kyc.navigation

class NavigateToKycHomeRef(private val receiver: KycNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToKycHome()
    }
}
