package app.cyravio.listing

import ui2.ReportListener

/** Callback bound to [ReportListener] that navigates to the menu. */
class NavigateToMenuReference(
    private val receiver: ReportListener,
) : () -> Unit {
    /**
     * This calls straight through on the caller's thread, and nothing is launched.
     */
    override fun invoke() {
        receiver.navigateToMenu()
    }
}
