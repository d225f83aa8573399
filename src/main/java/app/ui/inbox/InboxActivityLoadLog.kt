/*
 * Builds a lazily evaluated log message for loading the inbox message fragment, prefixed with a
 * value read from the activity.
 */
package app.ui.inbox

import com.moengage.inbox.ui.view.InboxActivity
import kotlin.jvm.functions.Function0

internal class InboxActivityLoadLog(
    private val activity: InboxActivity
) : Function0<String> {
    override fun invoke(): String {
        return "${activity.a} loadInboxMessageFragment(): "
    }
}
