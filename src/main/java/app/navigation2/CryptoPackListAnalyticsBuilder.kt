/*
 * Fills the "cryptopack_buy_sell" payload for pack trades by merging the user parameters and then
 * adding the pack name, trade type and page.
 */
package app.navigation2

import app.setup.EventPayload

/**
 * Fills the "cryptopack_buy_sell" payload. Kind 0 is a sell from "my cyravio", kind 1 a sell
 * from "all cyravio", and any other kind a buy from "all cyravio".
 */
class CryptoPackListAnalyticsBuilder(
    val kind: Int,
    val userParams: Map<String, Any?>,
    val cryptopackName: String?
) : (EventPayload) -> Unit {
    override fun invoke(block: EventPayload) {
        when (kind) {
            0 -> {
                // Only kind 0 turns off moEngageEnabled; kind 1 and the other kinds leave it as
                // the payload had it.
                block.ga4Enabled = false
                block.moEngageEnabled = false
                // Every user parameter is copied in before the fixed fields are added.
                block.addParams(userParams as Map<String, Any>)
                block.addField(cryptopackName ?: "", "cryptopack_name")
                block.addField("sell", "type")
                block.addField("my cyravio", "page")
            }

            1 -> {
                block.ga4Enabled = false
                block.addParams(userParams as Map<String, Any>)
                block.addField(cryptopackName ?: "", "cryptopack_name")
                block.addField("sell", "type")
                block.addField("all cyravio", "page")
            }

            else -> {
                block.ga4Enabled = false
                block.addParams(userParams as Map<String, Any>)
                // CryptoPackOrderAction kind 1 passes kind 2 here, so its event is recorded as a
                // buy from "all cyravio".
                block.addField(cryptopackName ?: "", "cryptopack_name")
                block.addField("buy", "type")
                block.addField("all cyravio", "page")
            }
        }
        return Unit
    }
}
