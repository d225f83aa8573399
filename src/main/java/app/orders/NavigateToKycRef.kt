/*
 * Adapts a ReportListener into a no-argument function that calls navigateToKyc.
 */
package app.orders

import ui2.ReportListener

private class NavigateToKycRef(val receiver: ReportListener) : () -> Unit {
    override fun invoke() {
        receiver.navigateToKyc()
        }

}
