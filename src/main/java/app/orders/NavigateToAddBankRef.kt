/*
 * Adapts a ReportListener into a no-argument function that calls navigateToAddBank.
 */
package app.orders

import ui2.ReportListener

private class NavigateToAddBankRef(val receiver: ReportListener) : () -> Unit{
    override fun invoke() {
        receiver.navigateToAddBank()
    }

}
