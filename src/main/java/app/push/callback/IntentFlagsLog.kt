/*
 * Builds the tagged log message for getIntentFlags, ending right after the colon.
 */
package app.push.callback

import com.moengage.pushbase.push.PushMessageListener

internal class IntentFlagsLog(private val listener: PushMessageListener) : Function0<String> {
    override fun invoke(): String {
        return "${listener.tag} getIntentFlags() : "
    }
}
