/*
 * Sets the flags and fields of the "CyraVio Buynow Sellnow" payload for the sell-side actions;
 * CryptoPackOrderAction passes kind 0 from its first action and kind 2 from its second.
 */
package app.navigation2

import app.setup.EventPayload

/**
 * Builds the payload for the "CyraVio Buynow Sellnow" event. Every kind records Side "Sell",
 * and only kind 0 uses Source "My CyraVio".
 */
class SellSideAnalyticsBuilder(
    val cryptopackName: String?,
    val kind: Int
) : (EventPayload) -> Unit {
    override fun invoke(block: EventPayload) {
        when (kind) {
            0 -> {
                // Every kind disables ga4Enabled and allPlatforms and enables moEngageEnabled, so
                // only the Source value differs.
                block.ga4Enabled = false
                block.allPlatforms = false
                block.moEngageEnabled = true
                // A null pack name is recorded as an empty string.
                block.addField(cryptopackName ?: "", "CyraVio Name")
                block.addField("Sell", "Side")
                block.addField("My CyraVio", "Source")
                return Unit
            }

            // Kind 1 and the default branch write the same fields.
            1 -> {
                block.ga4Enabled = false
                block.allPlatforms = false
                block.moEngageEnabled = true
                block.addField(cryptopackName ?: "", "CyraVio Name")
                block.addField("Sell", "Side")
                block.addField("All CyraVio", "Source")
            }

            else -> {
                block.ga4Enabled = false
                block.allPlatforms = false
                block.moEngageEnabled = true
                block.addField(cryptopackName ?: "", "CyraVio Name")
                block.addField("Sell", "Side")
                block.addField("All CyraVio", "Source")
            }
        }
        return Unit
    }
}
