/*
 * Builds a focus-change log message with the view's id, the focus flag and the focused
 * descendant's id, which is null when no descendant has focus.
 */
package app.image

import android.view.View

internal class FocusChangedLog(
    private val inAppView: HtmlViewEngine,
    private val view: View,
    private val hasFocus: Boolean
) : Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} onFocusChanged() : " + view.id + " : " + hasFocus + " " + view.findFocus()?.id
    }
}
