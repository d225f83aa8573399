/*
 * Same behaviour as NavigateToSupport: each call runs navigateToSupport on the receiver.
 */
package app.kyc.navigation

class NavigateToSupportRef(private val receiver: KycFlowNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToSupport()
    }
}
