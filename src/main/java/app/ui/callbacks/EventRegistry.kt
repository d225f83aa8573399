/*
 * Turns raw socket payloads into typed SocketEvent values. Each event name is paired with a lambda
 * that decodes the JSON string with the default kotlinx Json instance into that event's entity and
 * wraps it in the matching SocketEvent subtype. Any decoding error from Json.decodeFromString is
 * thrown to whoever invokes the lambda.
 */
package app.ui.callbacks

import feature.future.socket.FSBalanceUpdateEntity
import feature.future.socket.FSLiquidationEntity
import feature.future.socket.FSMarginAlertEntity
import feature.future.socket.FSOrderUpdateEntity
import feature.future.socket.PositionEntity
import feature.future.socket.TradeEntity
import kotlinx.serialization.json.Json

/**
 * The default Json configuration rejects unknown keys, so a payload carrying extra fields throws a
 * SerializationException. Several names share one entity type: five order events share
 * FSOrderUpdateEntity and three position events share PositionEntity. Only the paired name decides
 * which subtype wraps the decoded value.
 */
object EventRegistry {
    // Socket event name paired with the parser that turns its payload into a SocketEvent.
    val eventFactories: List<Pair<String, (String) -> SocketEvent>> = listOf(
        "balanceUpdate" to { data -> SocketEvent.BalanceUpdate(Json.decodeFromString(FSBalanceUpdateEntity.serializer(), data)) },
        "newOrder" to { data -> SocketEvent.NewOrder(Json.decodeFromString(FSOrderUpdateEntity.serializer(), data)) },
        "orderFilled" to { data -> SocketEvent.OrderFilled(Json.decodeFromString(FSOrderUpdateEntity.serializer(), data)) },
        "orderPartiallyFilled" to { data -> SocketEvent.OrderPartiallyFilled(Json.decodeFromString(FSOrderUpdateEntity.serializer(), data)) },
        "orderFailed" to { data -> SocketEvent.OrderFailed(Json.decodeFromString(FSOrderUpdateEntity.serializer(), data)) },
        "orderCancelled" to { data -> SocketEvent.OrderCancelled(Json.decodeFromString(FSOrderUpdateEntity.serializer(), data)) },
        "newPosition" to { data -> SocketEvent.NewPosition(Json.decodeFromString(PositionEntity.serializer(), data)) },
        "updatePosition" to { data -> SocketEvent.UpdatePosition(Json.decodeFromString(PositionEntity.serializer(), data)) },
        "closePosition" to { data -> SocketEvent.ClosePosition(Json.decodeFromString(PositionEntity.serializer(), data)) },
        "newTrade" to { data -> SocketEvent.NewTrade(Json.decodeFromString(TradeEntity.serializer(), data)) },
        "marginCallAlert" to { data -> SocketEvent.MarginAlert(Json.decodeFromString(FSMarginAlertEntity.serializer(), data)) },
        "liquidationAlert" to { data -> SocketEvent.LiquidationAlert(Json.decodeFromString(FSLiquidationEntity.serializer(), data)) },
    )
}
