/*
 * Wraps a KycFlowNavigator so navigateUp can be passed as a plain callback.
 */
package app.kyc.navigation

class NavigateUp(private val receiver: KycFlowNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
