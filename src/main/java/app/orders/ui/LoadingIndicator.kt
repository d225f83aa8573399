package app.orders.ui

import android.view.View

/**
 * Guards a filter field while the sheet it opened is showing: show() blocks further taps on the
 * field, hide() frees it again once the sheet reports back.
 */
object LoadingIndicator {
    fun show(view: View) {
        view.isEnabled = false
    }

    fun hide(view: View) {
        view.isEnabled = true
    }
}
