package future.response.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A "markPriceUpdate" message; both times are epoch milliseconds.
 */
@Serializable
data class MarketPrice(
    @SerialName("e") val eventType: String = "",
    @SerialName("E") val eventTime: Long = 0L,
    @SerialName("s") val symbol: String = "",
    @SerialName("p") val markPrice: Double? = null,
    @SerialName("i") val indexPrice: Double? = null,
    @SerialName("r") val fundingRate: Double? = null,
    @SerialName("T") val nextFundingTime: Long = 0L,
) {
    companion object {
        /** Two digits, so 5 gives "05". */
        fun padTime(value: Int): String = value.toString().padStart(2, '0')
    }
}
