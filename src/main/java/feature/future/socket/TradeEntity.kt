/*
 * Holds one trade execution decoded from a socket message via kotlinx.serialization, registered
 * under an FS-prefixed serial name that toString also prints.
 */
package feature.future.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike PositionEntity, eventTime and tradeTime are kept as strings, so any time arithmetic needs
 * parsing first. tradeId is an Int, so a JSON number beyond Int range fails to decode.
 */
@Serializable
@SerialName("com.example.core.feature.future.response.socket.private.FSTradeEntity")
data class TradeEntity constructor(
    val eventTime: String,
    val tradeId: Int,
    val clientOrderId: String,
    val tradeTime: String,
    val symbol: String,
    val side: String,
    val executedPrice: Double,
    val type: String,
    val executedQuantity: Double,
    val fee: Double,
    val realizedPnl: Double,
    val role: String
) {
    // Text form carries the wire type name rather than the Kotlin class name.
    override fun toString(): String =
        "FSTradeEntity(eventTime=$eventTime, tradeId=$tradeId, clientOrderId=$clientOrderId, " +
            "tradeTime=$tradeTime, symbol=$symbol, side=$side, executedPrice=$executedPrice, type=$type, " +
            "executedQuantity=$executedQuantity, fee=$fee, realizedPnl=$realizedPnl, role=$role)"
}
