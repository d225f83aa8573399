/*
 * Models a pack's overview decoded by kotlinx.serialization, mapping JSON keys such as heading and
 * currentValuation onto differently named Kotlin properties.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class PackOverviewResponse(
    @SerialName("heading")
    val packName: String? = null,
    @SerialName("quoteCurrency")
    val quoteCurrency: String? = null,
    @SerialName("currentValuation")
    val currentValue: Double? = null,
    @SerialName("investedValuation")
    val investedValue: Double? = null,
    @SerialName("pnlAmount")
    val pnlValue: Double? = null,
    @SerialName("pnlPercent")
    val pnlPercentage: Double? = null,
    @SerialName("coins")
    val coinList: List<CoinCompositionResponse>? = null,
)
