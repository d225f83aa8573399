/*
 * Supplies basic inbox rows to an InboxListAdapter. createViewHolder inflates the basic layout
 * into a BasicViewHolder, and bindViewHolder fills that holder from one InboxMessage and attaches
 * a MessageClickListener for its position. The background colour follows the message's clicked
 * flag, which the listener sets, so a row that is bound again keeps its clicked look.
 */
package inbox.ui3

import androidx.core.content.ContextCompat
import logger.Logger
import sdk.SdkInstance
import android.view.LayoutInflater
import android.view.ViewGroup
import inbox.ui.InboxItemDelegate
import inbox.ui.InboxListAdapter
import inbox.ui.InboxViewHolder
import inbox.ui2.DateUtils
import inbox3.InboxMessage

class DefaultInboxAdapter(val sdkInstance: SdkInstance) : InboxItemDelegate() {
    val tag = "InboxUi_3.0.1_DefaultInboxAdapter"
    override fun createViewHolder(viewGroup: ViewGroup): BasicViewHolder {
        sdkInstance.logger.log {
            "$tag onCreateViewHolder() : "
        }
        // Inflating with the parent but false returns the row unattached, sized by the parent's
        // layout params.
        val messageView =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.moe_inbox_list_item_basic_view, viewGroup, false)
        return BasicViewHolder(messageView)
    }

    override fun registerItemType(inboxMessage: InboxMessage) {
        // no-op
    }

    /**
     * Ids are just positions, so an item's id changes if items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun bindViewHolder(
        viewHolder: InboxViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter,
    ) {
        sdkInstance.logger.log {
            "$tag onBindViewHolder() : "
        }
        // The cast runs before the try, so a holder of another type throws and is not logged
        // below.
        viewHolder as BasicViewHolder
        val view = viewHolder.view
        try {
            Logger.write {
                "${viewHolder.tag} onBind() : "
            }
            val context = view.context
            val customMessage = inboxMessage.textContent
            // Both branches set a colour, so a reused view never keeps another row's background.
            val colorRes = if (inboxMessage.isClicked) {
                R.color.moe_inbox_on_click_bg_message_activity
            } else {
                R.color.moe_inbox_item_bg_on_message_activity
            }
            view.setBackgroundColor(
                ContextCompat.getColor(context, colorRes),
            )
            viewHolder.titleView.text = customMessage.title
            viewHolder.messageView.text = customMessage.message
            viewHolder.dateView.text = DateUtils.getFormattedDate(inboxMessage.receivedTime)

            // Each bind installs a new listener that captures this position and message, replacing
            // the previous one.
            view.setOnClickListener(
                MessageClickListener(
                    inboxListAdapter = inboxListAdapter,
                    position = position,
                    inboxMessage = inboxMessage,
                    viewHolder = viewHolder,
                ),
            )
        } catch (e: Exception) {
            Logger.write(1, e) {
                "${viewHolder.tag} onBind() : "
            }
        }
    }
}
