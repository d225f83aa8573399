/*
 * Holds one inbox entry with text, optional media, actions, string timestamps and a JSON payload.
 */
package inbox3

import push.actions.Action
import java.util.ArrayList
import org.json.JSONObject

/**
 * Only isClicked is a var, so it can change after construction while every other property stays
 * fixed.
 */
data class InboxMessage(
        val id: Long,
        val campaignId: String,
        val textContent: TextContent,
        val action: ArrayList<Action>,
        var isClicked: Boolean,
        val tag: String,
        val receivedTime: String,
        val expiry: String,
        val mediaContent: MediaContent?,
        val payload: JSONObject
)
