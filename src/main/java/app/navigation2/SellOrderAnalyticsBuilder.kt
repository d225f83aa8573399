/*
 * Fills the "buy_sell_order_initiated" payload for a cryptopack sell, which CryptoPackOrderAction
 * kind 0 publishes; it sets the same flags and fields as the buy builder, with type "sell".
 */
package app.navigation2

import app.setup.EventPayload

class SellOrderAnalyticsBuilder(
    val kind: Int,
    val userParams: Map<String, Any?>,
    val coinName: String?
) : (EventPayload) -> Unit {
    override fun invoke(block: EventPayload) {
        // Both branches are identical, so the kind does not change the payload.
        when (kind) {
            0 -> {
                block.allPlatforms = false
                block.ga4Enabled = true
                block.moEngageEnabled = false
                block.addField("sell", "type")
                block.addParam(coinName ?: "", "coin_name")
                block.addField("cryptopack", "platform")
                // A missing or null currency is recorded as an empty string, and a non-String
                // value makes the cast throw ClassCastException.
                block.addParam(userParams["currency"] as String? ?: "", "currency")
            }

            else -> {
                block.allPlatforms = false
                block.ga4Enabled = true
                block.moEngageEnabled = false
                block.addField("sell", "type")
                block.addParam(coinName ?: "", "coin_name")
                block.addField("cryptopack", "platform")
                block.addParam(userParams["currency"] as String? ?: "", "currency")
            }
        }
        return Unit
    }
}
