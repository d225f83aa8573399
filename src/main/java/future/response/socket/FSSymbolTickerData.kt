package future.response.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A "24hrTicker" message for one symbol.
 */
@Serializable
data class FSSymbolTickerData(
    @SerialName("e") val eventType: String = "",
    @SerialName("E") val eventTime: Long = 0L,
    @SerialName("s") val symbol: String = "",
    @SerialName("c") val lastPrice: Double? = null,
    @SerialName("P") val priceChangePercent: Double? = null,
    @SerialName("h") val highPrice: Double? = null,
    @SerialName("l") val lowPrice: Double? = null,
    @SerialName("v") val volume: Double? = null,
)
