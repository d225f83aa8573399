/*
 * Holds one position update decoded from a socket message via kotlinx.serialization, and
 * PositionMapper's toModel turns it into PositionData. Properties decode under their Kotlin names,
 * while the serial name and toString both use the FS-prefixed type name.
 */
package feature.future.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is required and non-null, so a message missing any key or carrying null fails to
 * decode. positionStatus and positionType stay raw strings until toModel converts them.
 */
@Serializable
@SerialName("com.example.core.feature.future.response.socket.private.FSPositionEntity")
data class PositionEntity constructor(
    val eventTime: Long,
    val contractPair: String,
    val contractType: String,
    val entryPrice: Double,
    val leverage: Int,
    val liquidationPrice: Double,
    val marginType: String,
    val margin: Double,
    val positionAmount: Double,
    val positionId: String,
    val positionSize: Double,
    val positionStatus: String,
    val positionType: String,
    val realizedProfit: Double,
    val quantity: Double
) {
    // Text form carries the wire type name rather than the Kotlin class name.
    override fun toString(): String =
        "FSPositionEntity(eventTime=$eventTime, contractPair=$contractPair, contractType=$contractType, " +
            "entryPrice=$entryPrice, leverage=$leverage, liquidationPrice=$liquidationPrice, " +
            "marginType=$marginType, margin=$margin, positionAmount=$positionAmount, positionId=$positionId, " +
            "positionSize=$positionSize, positionStatus=$positionStatus, positionType=$positionType, " +
            "realizedProfit=$realizedProfit, quantity=$quantity)"
}
