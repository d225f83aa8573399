/*
 * Serializable trade request body; each property is written under the PascalCase JSON key given by
 * its SerialName, so packId becomes CryptoPackId.
 */
package feature.packs.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TradePackRequest(
    @SerialName("CryptoPackId")
    val packId: Long,
    @SerialName("InvestmentAmount")
    val amount: Double,
    @SerialName("Side")
    val side: String,
    @SerialName("Platform")
    val platform: String,
    @SerialName("IsFullSell")
    val isFullySold: Boolean,
)
