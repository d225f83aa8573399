/*
 * Models one investment pack decoded from JSON, nesting its coins as PackCoinResponse entries and
 * its performance figures as KeyValueResponse pairs.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CryptoPackResponse(
    @SerialName("packId")
    val id: Long? = null,
    @SerialName("heading")
    val title: String? = null,
    @SerialName("tagLine")
    val subTitle: String? = null,
    val minimumInvestment: Double? = null,
    @SerialName("investorCount")
    val noOfInvestors: Long? = null,
    val isNew: Boolean? = null,
    @SerialName("trending")
    val isTrending: Boolean? = null,
    @SerialName("reward")
    val rewardTag: String? = null,
    val coins: List<PackCoinResponse>? = null,
    val performance: List<KeyValueResponse>? = null
)
