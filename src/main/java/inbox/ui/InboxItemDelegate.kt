/*
 * Defines the per-item operations that InboxListAdapter forwards to, covering item ids, type
 * registration, view holder creation and binding.
 */
package inbox.ui

import android.view.ViewGroup
import inbox3.InboxMessage
import inbox.ui3.BasicViewHolder

abstract class InboxItemDelegate {

    abstract fun getItemId(position: Int): Long

    abstract fun registerItemType(inboxItem: InboxMessage)

    abstract fun createViewHolder(parent: ViewGroup): BasicViewHolder

    abstract fun bindViewHolder(
        holder: InboxViewHolder,
        position: Int,
        inboxItem: InboxMessage,
        inboxAdapter: InboxListAdapter
    )
}
