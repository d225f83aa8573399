/*
 * Handles a tap on a basic inbox row. It logs the click, asks the shared InboxHelper to show the
 * message, then builds an intent from the payload's notification type and starts it when one
 * exists. Any exception on that path is logged, not thrown. Afterwards, whatever the outcome, the
 * item is marked clicked and the row takes the clicked background, matching what a later bind
 * shows.
 */
package inbox.ui3

import androidx.core.content.ContextCompat
import app.inbox.InboxHelper
import logger.Logger
import android.view.View
import inbox.ui.InboxListAdapter
import inbox.ui.ItemClickedLog
import inbox.ui2.ActionHandler
import inbox.ui2.InboxInstanceManager
import inbox.ui2.InboxMessageClickFallbackLogger
import inbox.ui2.InboxMessageClickIntentNotFoundLogger
import inbox.ui2.InboxMessageClickLogger
import inbox3.InboxMessage

internal class MessageClickListener(
    private val inboxListAdapter: InboxListAdapter,
    private val position: Int,
    private val inboxMessage: InboxMessage,
    private val viewHolder: BasicViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger
            .write(message = ItemClickedLog(inboxListAdapter, inboxMessage))
        val actionHelper = ActionHandler(inboxListAdapter.sdkInstance)
        val context = inboxListAdapter.context
        actionHelper.sdkInstance.logger.log(
            message = InboxMessageClickLogger(actionHelper),
        )

        try {
            // Lazily creates the shared InboxHelper with a second check under the class lock, so
            // concurrent taps settle on one instance.
            val inboxHelper = InboxHelper.instance ?: synchronized(InboxHelper::class.java) {
                val helper = InboxHelper.instance ?: InboxHelper()
                InboxHelper.instance = helper
                helper
            }
            inboxHelper
                .showInboxMessage(
                    context = context,
                    inboxMessage = inboxMessage,
                    appId = actionHelper.sdkInstance.instanceMeta.instanceId,
                )

            val notificationType = inboxMessage.payload.getString("gcm_notificationType")

            InboxInstanceManager.registerInstance(actionHelper.sdkInstance)
            val intent = actionHelper.buildIntent(
                context,
                notificationType,
                inboxMessage.payload,
            )
            // With no intent nothing is launched, but the tap still counts as a click below.
            if (intent == null) {
                actionHelper.sdkInstance.logger.log(
                    message = InboxMessageClickIntentNotFoundLogger(
                        actionHelper,
                    ),
                )
            } else {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            actionHelper.sdkInstance.logger.log(
                1,
                e,
                InboxMessageClickFallbackLogger(
                    actionHelper,
                ),
            )
        }

        // Uses the position captured at bind time, so items must still line up with it; this runs
        // even when showing or launching failed.
        inboxListAdapter.items[position].isClicked = true
        viewHolder.view.setBackgroundColor(
            ContextCompat.getColor(
                viewHolder.view.context,
                R.color.moe_inbox_on_click_bg_message_activity,
            ),
        )
    }
}
