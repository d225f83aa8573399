/*
 * Adapts a ReportListener into a no-argument function that calls navigateToKycDetail.
 */
package app.orders

import ui2.ReportListener

private class NavigateToKycDetailRef(val receiver: ReportListener) : () -> Unit
{
    override fun invoke() {
        receiver.navigateToKycDetail()
    }

}
