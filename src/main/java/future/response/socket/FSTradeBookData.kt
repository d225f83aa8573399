/*
 * Holds one trade event decoded with kotlinx.serialization from JSON whose keys are single
 * letters, each mapped by SerialName to a readable property.
 */
package future.response.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required and has no default, so a message missing any of the ten keys fails to
 * decode. Keys such as "e" and "E" are matched case-sensitively.
 */
@Serializable
data class FSTradeBookData(
    @SerialName("e") val eventType: String,
    @SerialName("E") val eventTime: Long,
    @SerialName("a") val aggregateTradeId: Long,
    @SerialName("s") val symbol: String,
    @SerialName("p") val price: Double,
    @SerialName("q") val quantity: Double,
    @SerialName("f") val firstTradeId: Long,
    @SerialName("l") val lastTradeId: Long,
    @SerialName("T") val tradeTime: Long,
    @SerialName("m") val isMaker: Boolean,
)
