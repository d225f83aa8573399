/*
 * Serializable detail of a crypto pack: breakdown lists CoinCompositionResponse entries, and
 * myHolding nests a PackHoldingResponse. Several Kotlin names differ from their JSON keys, such as
 * heading to title and reward to rewardTag.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalCoins is the only property without a default value, so direct construction must always
 * supply it.
 */
@Serializable
data class CryptoPackDetailResponse (

    @SerialName("breakdown")
    val breakdown: List<CoinCompositionResponse?>? = null,

    @SerialName("description")
    val description: String? = null,

    @SerialName("heading")
    val title: String? = null,

    @SerialName("investorCount")
    val noOfInvestors: Long? = null,

    @SerialName("minimumInvestment")
    val minimumInvestment: Double? = null,

    @SerialName("quoteCurrency")
    val quoteCurrency: String? = null,

    @SerialName("reward")
    val rewardTag: String? = null,

    @SerialName("rewardCode")
    val rewardCode: Int? = null,

    @SerialName("rewardDescription")
    val rewardDescription: String? = null,

    @SerialName("totalCoins")
    val totalCoins: Int?,

    @SerialName("myHolding")
    val packHolding: PackHoldingResponse? = null
) {
    companion object {
    }
}
