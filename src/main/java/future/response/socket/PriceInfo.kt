package future.response.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One contract's entry in the "allContractDetails" map, keyed by contract pair.
 */
@Serializable
data class PriceInfo(
    @SerialName("c") val price: Double? = null,
    @SerialName("b") val bidPrice: Double? = null,
    @SerialName("P") val priceChangePercent: Double? = null,
) {
    fun getPriceValue(): Double? = price
}
