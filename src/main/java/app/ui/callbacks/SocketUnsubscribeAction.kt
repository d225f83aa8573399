/*
 * Kind 0 publishes "unsubscribe" with page's mark-price ticker request; kind 1 tags a payload with
 * the coin pair, and other kinds record a menu item with ga4Enabled on and moEngageEnabled left
 * unchanged. page is non-null, so no !! checks are needed.
 */
package app.ui.callbacks

import api2.WebSocketClient
import app.setup.EventPayload

class SocketUnsubscribeAction(val page: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as WebSocketClient).publish("unsubscribe", FSRequest.markPriceTickerSubscription(page))
            1 -> (p1 as EventPayload).apply {
                addField(page, "Coin Pair")
                ga4Enabled = false
                allPlatforms = false
                moEngageEnabled = true
            }
            else -> (p1 as EventPayload).apply {
                addField(page, "menu_item")
                ga4Enabled = true
                allPlatforms = false
            }
        }
    }
}
