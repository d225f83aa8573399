/*
 * Builds, when invoked, a log line for customizeNotification with the listener's tag and the
 * Bundle payload rendered through its string form.
 */
package app.push.callback

import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener

internal class CustomizeNotificationLog(private val listener: PushMessageListener,
                                        private val payload: Bundle) : Function0<String> {
    override fun invoke(): String {
        return "${listener.tag} customizeNotification() : Payload: $payload"
    }
}
