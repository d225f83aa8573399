/*
 * Builds a log message with the engine's tag, the key code and the key event's action for each key
 * event.
 */
package app.image

import android.view.KeyEvent

internal class InAppKeyLog(private val inAppView: HtmlViewEngine, private val keyCode: Int, private val event: KeyEvent):Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} inAppView() : onKey() : $keyCode ${event.action}"
    }
}
