/*
 * Adapts a ReportListener into a no-argument function that calls navigateToRaiseTicket.
 */
package app.orders

import ui2.ReportListener

private class NavigateToRaiseTicketRef(val receiver: ReportListener) : () -> Unit {
    override fun invoke() {
        receiver.navigateToRaiseTicket()
    }

}
