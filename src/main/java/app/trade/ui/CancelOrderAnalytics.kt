/*
 * Fills the payload of the cancel event with the order type and the order's symbol, clears
 * ga4Enabled and allPlatforms, and sets moEngageEnabled.
 */
package app.trade.ui

import account.data.OpenOrderData
import app.setup.EventPayload

internal class CancelOrderAnalytics(
    private val orderType: String,
    private val item: OpenOrderData
) : Function1<EventPayload, Unit> {
    override fun invoke(p1: EventPayload) {
        p1.addField(orderType, "type")
        p1.addField(item.symbol, "Coin Pair")
        p1.ga4Enabled = false
        p1.allPlatforms = false
        p1.moEngageEnabled = true
    }
}
