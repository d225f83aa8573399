/*
 * Builds a key-listener log message with the event's action code and the key code.
 */
package app.image

import android.view.KeyEvent

internal class KeyEventLog(private val keyCode: Int, private val event: KeyEvent) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.2.0_ViewEngineUtils setOnKeyListener() : action: ${event.action} keyCode: $keyCode"
    }

}
