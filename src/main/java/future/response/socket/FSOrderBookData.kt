package future.response.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A "depthUpdate" message: each level is [price, quantity].
 */
@Serializable
data class FSOrderBookData(
    @SerialName("e") val eventType: String = "",
    @SerialName("E") val eventTime: Long = 0L,
    @SerialName("s") val symbol: String = "",
    @SerialName("b") val bids: List<List<Double>> = emptyList(),
    @SerialName("a") val asks: List<List<Double>> = emptyList(),
)
