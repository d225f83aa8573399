/*
 * Feeds the items list to a RecyclerView: it answers count and per-position item lookups itself
 * and hands ids, holder creation and binding to the delegate.
 */
package inbox.ui

import sdk.SdkInstance
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import inbox.ui3.DefaultInboxAdapter
import inbox3.InboxMessage

class InboxListAdapter(
    val context: Context,
    val sdkInstance: SdkInstance,
    inboxAdapter: DefaultInboxAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held as the abstract delegate type, so the adapter relies only on the delegate's four
     * operations.
     */
    val inboxAdapter: InboxItemDelegate = inboxAdapter

    val tag = "InboxUi_3.0.1_InboxListAdapter"
    var items: List<InboxMessage> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return inboxAdapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // every inbox item uses the same view type
        return inboxAdapter.run {
            // Runs on every view type lookup, so the same item can be registered more than once.
            registerItemType(item)
            1001
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the delegate created a holder that is not an
        // InboxViewHolder.
        holder as InboxViewHolder
        val item = items[position]
        inboxAdapter.bindViewHolder(holder, position, item, this)
    }

    /**
     * viewType is ignored because every position reports 1001.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inboxAdapter.createViewHolder(parent)
    }
}
