/*
 * Fills the "cryptopack_buy_sell" payload for a buy started from the pack screens by copying every
 * user parameter and adding the pack name and page tags; CryptoPackActionRunnable uses kind 0 and
 * MultiCaseScreenAction uses kind 1.
 */
package app.navigation2

import app.setup.EventPayload

/**
 * Kinds 0 and 1 tag a buy on "my cyravio" and "all cyravio". Other kinds record only the
 * name, under "kyc_type".
 */
class BuyPackAnalyticsBuilder(
    val kind: Int,
    val userParams: Map<String, Any?>,
    val cryptopackName: String?
) : (EventPayload) -> Unit {
    override fun invoke(block: EventPayload) {
        when (kind) {
            0 -> {
                block.ga4Enabled = false
                block.moEngageEnabled = false
                block.addParams(userParams as Map<String, Any>)
                block.addField(cryptopackName ?: "", "cryptopack_name")
                block.addField("buy", "type")
                block.addField("my cyravio", "page")
                return Unit
            }

            // Unlike kind 0, kind 1 leaves moEngageEnabled untouched, so it keeps whatever value
            // the payload already had.
            1 -> {
                block.ga4Enabled = false
                block.addParams(userParams as Map<String, Any>)
                block.addField(cryptopackName ?: "", "cryptopack_name")
                block.addField("buy", "type")
                block.addField("all cyravio", "page")
            }

            else -> {
                block.ga4Enabled = false
                block.addParams(userParams as Map<String, Any>)
                // The !! makes a null name throw NullPointerException here, while the other kinds
                // fall back to an empty string.
                block.addField(cryptopackName!!, "kyc_type")
            }
        }
        return Unit
    }
}
