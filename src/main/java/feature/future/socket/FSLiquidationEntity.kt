/*
 * A serializable liquidation event in which every field except eventTime is a String, so prices
 * and quantities are kept as text rather than numbers.
 */
package feature.future.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.socket.private.FSLiquidationEntity")
data class FSLiquidationEntity(
		val eventTime : Long,
        val accountId : String,
        val contractPair : String,
        val liquidationPrice : String,
        val positionType : String,
        val quantity : String,
        val positionId : String,
        val userCategory : String
)
