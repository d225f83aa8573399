/*
 * Holds a holding summary of current and invested valuation plus profit-and-loss amount and
 * percent, decoded from JSON keys renamed through @SerialName. Any absent key becomes null.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackHoldingResponse(
    @SerialName("currentValuation")
    val currentValue: Double? = null,
    @SerialName("investedValuation")
    val investedValue: Double? = null,
    @SerialName("pnlAmount")
    val pnlValue: Double? = null,
    @SerialName("pnlPercent")
    val pnlPercentage: Double? = null
) {
    /**
     * The empty companion object allows companion extension functions.
     */
    companion object
}
