/*
 * Lazily builds a log message giving the adapter tag and new list size.
 */
package inbox.ui

import inbox3.InboxMessage

internal class SetInboxListLog(
    private val adapter: InboxListAdapter,
    private val list: List<InboxMessage>
) : Function0<String> {
    override fun invoke(): String =
        "${adapter.tag} setInboxList() : ${list.size}"
}
