/*
 * Builds, only when invoked, a log line for a custom action callback that names the listener's tag
 * and includes the payload string.
 */
package app.push.callback

import com.moengage.pushbase.push.PushMessageListener

internal class CustomActionLog(private val listener: PushMessageListener, private val payload: String) :
    Function0<String> {
    override fun invoke(): String {
        return "${listener.tag} handleCustomAction() : Custom action callback. Payload: $payload"
    }
}
