/*
 * Wraps a KycFlowNavigator so navigateToSupport can be passed as a plain callback.
 */
package app.kyc.navigation

class NavigateToSupport(private val receiver: KycFlowNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToSupport()
    }
}
