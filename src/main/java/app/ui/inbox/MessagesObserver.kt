/*
 * One observer serves two screens, and the type chosen at construction decides how target and each
 * new value are cast. With type 0, the target is an InboxFragment and the value is InboxData, and
 * the observer shows either the list or the empty view. With any other type, the target is a
 * RateAlertListActivity and the value is a Coin, and the observer fills that activity's alert
 * header.
 */
package app.ui.inbox

import android.view.View
import androidx.lifecycle.Observer
import inbox3.InboxData
import inbox3.InboxMessage
import inbox.ui.SetInboxListLog
import logger.Logger
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.ratealert.RateAlertListActivity

internal class MessagesObserver internal constructor(
    private val target: Any,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val fragment = target as InboxFragment
                val it = t as InboxData?
                try {

                    val messages: List<InboxMessage>? = if (it != null) {
                        it.inboxMessages
                    } else null

                    // Null data, a null list and an empty list all take the else branch. For
                    // example, zero messages hide the RecyclerView and show the empty view.
                    if (messages != null && messages.isNotEmpty()) {
                        Logger.log {
                            "${fragment.tag} onMessagesReceived(): messages count = ${it?.inboxMessages?.size}," +
                                    "  will show the messages."
                        }
                        fragment.recyclerView?.visibility = View.VISIBLE
                        fragment.emptyView?.visibility = View.GONE
                        fragment.adapter?.apply {
                            // The messages are copied into a new ArrayList, so the adapter does
                            // not hold the list object that came from the LiveData value.
                            val messagesList = ArrayList(messages)
                            Logger.log { SetInboxListLog(this, messagesList).invoke() }
                            items = messagesList
                            notifyDataSetChanged()
                        }
                    } else {
                        Logger.log { "${fragment.tag} onMessagesReceived(): List is empty, no messages to show." }
                        fragment.recyclerView?.visibility = View.GONE
                        fragment.emptyView?.visibility = View.VISIBLE
                    }
                } catch (all: Throwable) {
                    // A failure in this branch is logged rather than thrown back into LiveData's
                    // dispatch.
                    Logger.log(1, all) { "${fragment.getTag()} onMessagesReceived() : " }
                }
            }
            else -> {
                val activity = target as RateAlertListActivity
                val coin = t as Coin?
                val header = activity.binding?.alertHeader
                // Nothing is updated while the binding or its header is null.
                if (header != null) {
                    // The title is the formatted string resource, with the coin's full name as its
                    // argument.
                    val string = activity.getString(2131953688, coin!!.fullName)
                    header.titleText.text = string
                    header.contentView.visibility = View.VISIBLE
                    header.placeholderView.visibility = View.GONE
                    header.setActivity(activity)
                }
            }
        }
    }
}
