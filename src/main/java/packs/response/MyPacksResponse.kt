/*
 * Decodes one pack entry from JSON; every field defaults to null, so objects missing any key still
 * decode, and coins may hold null items.
 */
package packs.response

import kotlinx.serialization.Serializable

@Serializable
data class MyPacksResponse(
    val packId: Long? = null,
    val coins: List<PackCoinResponse?>? = null,
    val currentValuation: Double? = null,
    val heading: String? = null,
    val investedValuation: Double? = null,
    val investmentDate: String? = null,
    val pnlAmount: Double? = null,
    val pnlPercent: Double? = null,
    val quoteCurrency: String? = null,
    val supportedCoin: String? = null
)
