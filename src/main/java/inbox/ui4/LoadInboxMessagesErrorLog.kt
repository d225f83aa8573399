/*
 * Builds the loadInboxMessages error log prefix only when invoked, using the view model's tag.
 */
package inbox.ui4

import kotlin.jvm.internal.Lambda

class LoadInboxMessagesErrorLog(
    private val this_: InboxViewModel
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = this_.tag + " loadInboxMessages() : "
}
