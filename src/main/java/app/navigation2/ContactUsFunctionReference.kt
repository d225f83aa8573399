package app.navigation2

import ui2.ReportListener

/**
 * Adapts navigateToContactUs into a no-argument callback bound to receiver.
 */
class ContactUsFunctionReference(private val receiver: ReportListener) : () -> Unit {
    override fun invoke() {
        receiver.navigateToContactUs()
    }
}
