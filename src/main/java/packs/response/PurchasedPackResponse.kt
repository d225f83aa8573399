/*
 * Models purchased packs as portfolio totals plus a per-pack list, decoded from JSON keys that
 * differ from some property names.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only packList lacks a default, so a payload without it fails to decode.
 */
@Serializable
data class PurchasedPackResponse(
    @SerialName("currentValuation")
    val currentValue: Double? = null,
    @SerialName("investedValuation")
    val investedValue: Double? = null,
    @SerialName("pnlAmount")
    val pnlValue: Double? = null,
    @SerialName("pnlPercent")
    val pnlPercentage: Double? = null,
    @SerialName("quoteCurrency")
    val quoteCurrency: String? = null,
    @SerialName("packList")
    val packList: List<MyPacksResponse>,
)
