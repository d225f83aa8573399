/*
 * Declares the closed set of typed socket events, each wrapping one decoded payload entity.
 * Because the interface is sealed, a when over SocketEvent can cover every case without an else
 * branch.
 */
package app.ui.callbacks

import feature.future.socket.FSBalanceUpdateEntity
import feature.future.socket.FSLiquidationEntity
import feature.future.socket.FSMarginAlertEntity
import feature.future.socket.FSOrderUpdateEntity
import feature.future.socket.PositionEntity
import feature.future.socket.TradeEntity

sealed interface SocketEvent {
    /**
     * The five order variants all carry FSOrderUpdateEntity, so only the variant type tells which
     * order event arrived.
     */
    data class NewOrder(val data: FSOrderUpdateEntity) : SocketEvent
    data class OrderFilled(val data: FSOrderUpdateEntity) : SocketEvent
    data class OrderPartiallyFilled(val data: FSOrderUpdateEntity) : SocketEvent
    data class OrderFailed(val data: FSOrderUpdateEntity) : SocketEvent
    data class OrderCancelled(val data: FSOrderUpdateEntity) : SocketEvent
    data class BalanceUpdate(val data: FSBalanceUpdateEntity) : SocketEvent
    /**
     * The three position variants share PositionEntity and differ only by type.
     */
    data class NewPosition(val data: PositionEntity) : SocketEvent
    data class UpdatePosition(val data: PositionEntity) : SocketEvent
    data class ClosePosition(val data: PositionEntity) : SocketEvent
    data class NewTrade(val data: TradeEntity) : SocketEvent
    data class MarginAlert(val data: FSMarginAlertEntity) : SocketEvent
    data class LiquidationAlert(val data: FSLiquidationEntity) : SocketEvent
}
