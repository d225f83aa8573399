/*
 * Builds the fetch-messages log line only when invoked, prefixed with the view model's tag.
 */
package inbox.ui4

import kotlin.jvm.internal.Lambda

class InboxMessagesLiveDataLog(
    private val this_: InboxViewModel
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = this_.tag + " getInboxMessagesLiveData() : Will fetch messages."
}
