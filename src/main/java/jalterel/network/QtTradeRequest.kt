/*
 * Serializable trade request body: kotlinx.serialization writes each property under its SerialName
 * key, so type goes out as trade_type, and every field except trade_type is a string.
 */
package jalterel.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QtTradeRequest(
    @SerialName("trade_pair") val tradePair :String,
    @SerialName("side") val side :String,
    @SerialName("size") val size :String,
    @SerialName("price") val price :String,
    @SerialName("trade_type") val type :Int,
    @SerialName("userInputAmount") val userInputAmount :String,
    @SerialName("platform") val platform :String,
)
