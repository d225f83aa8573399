/*
 * Lazily builds the item-click log text from the adapter tag and item.
 */
package inbox.ui

import inbox3.InboxMessage

internal class ItemClickedLog(val adapter: InboxListAdapter, val item: InboxMessage) : Function0<String> {
    override fun invoke(): String =
        "${adapter.tag} onItemClicked() : $item"
}
