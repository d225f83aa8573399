/*
 * Sends a socket subscription or fills an analytics EventPayload, chosen by kind. Kind 0 publishes
 * "subscribe" with page's mark-price ticker request; the other kinds set platform flags and add
 * fields, value first and field name second. page must be non-null for kinds 0, 3 and the
 * fallback, where !! throws otherwise; kinds 1 and 2 substitute an empty string.
 */
package app.ui.callbacks

import api2.WebSocketClient
import app.setup.EventPayload

class SocketAnalyticsAction(val page: String?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as WebSocketClient).publish(
                "subscribe",
                FSRequest.markPriceTickerSubscription(page!!)
            )
            // Kinds 1 and 2 differ only in the Source value.
            1 -> (p1 as EventPayload).apply {
                ga4Enabled = false
                allPlatforms = false
                moEngageEnabled = true
                addField(page ?: "", "CyraVio Name")
                addField("Buy", "Side")
                addField("My CyraVio", "Source")
            }
            2 -> (p1 as EventPayload).apply {
                ga4Enabled = false
                allPlatforms = false
                moEngageEnabled = true
                addField(page ?: "", "CyraVio Name")
                addField("Buy", "Side")
                addField("All CyraVio", "Source")
            }
            // Kind 3 leaves allPlatforms as the payload already had it.
            3 -> (p1 as EventPayload).apply {
                moEngageEnabled = true
                ga4Enabled = false
                addField(page!!, "Kyc Type")
            }
            else -> (p1 as EventPayload).apply {
                allPlatforms = false
                ga4Enabled = false
                moEngageEnabled = true
                addField(page!!, "type")
                addField("Android", "platform")
            }
        }
    }
}
