package app.navigation2

import ui2.ReportListener

/**
 * Zero-argument callback that forwards every invocation to receiver.navigateToContactUs().
 */
class NavigateToContactUsReference(private val receiver: ReportListener) : () -> Unit {
    override fun invoke() {
        receiver.navigateToContactUs()
    }
}
