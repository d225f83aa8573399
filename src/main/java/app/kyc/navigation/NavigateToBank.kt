/*
 * Wraps a KycFlowNavigator so navigateToBank can be passed as a plain callback.
 */
package app.kyc.navigation

class NavigateToBank(private val receiver: KycFlowNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToBank()
    }
}
