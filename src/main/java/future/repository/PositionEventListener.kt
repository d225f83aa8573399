/*
 * Applies socket events to the repository's cached positions and open orders, and turns order,
 * margin and liquidation events into alerts. Cancellations remove an open order by clientOrderId.
 * New positions replace an existing entry with the same positionId or are appended. Closes remove
 * by positionId, and updates go to replacePosition. Cached lists change only while their state
 * holds Success, so events that arrive during loading or after an error leave that state alone.
 * Whatever the event, handled or not, repository.onRefresh() runs afterwards.
 */
package future.repository

import app.core.Outcome
import logging.LogLevel
import app.ui.callbacks.SocketEvent
import account.data.OpenOrderData
import account.data.PositionData
import account.data.PositionAlertData
import app.futures.enums.ResultSeverity
import future.network.SocketEventListener
import feature.future.socket.toModel
import kotlinx.coroutines.flow.update

class PositionEventListener(
    private val repository: FPositionRepoImpl
) : SocketEventListener {

    override fun onEvent(event: SocketEvent) {
        val logger = repository.logger
        val message = "Event : $event"
        val tag = logger.tag
        // The event is logged only when the logger's minimum severity is Debug or lower.
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, tag, message, null)
        }

        when (event) {
            is SocketEvent.OrderCancelled -> {
                val cancelledClientOrderId = event.data.clientOrderId
                val openOrdersState = repository.openOrdersState
                // Any non-success state is left as is, so a cancellation received before orders
                // have loaded is not applied.
                if (openOrdersState.value is Outcome.Success) {
                    val remainingOrders = (openOrdersState.value as Outcome.Success<List<OpenOrderData>>).data.orEmpty()
                        .filter { it.clientOrderId != cancelledClientOrderId }
                    // The new list is computed from the value read above rather than inside the
                    // update lambda.
                    openOrdersState.update { Outcome.Success(remainingOrders) }
                }
            }

            is SocketEvent.NewPosition -> {
                // The payload is mapped before the state check, so a mapping exception is thrown
                // even when no positions are loaded.
                val newPosMapped = event.data.toModel()
                val positionsState = repository.positionsState

                if (positionsState.value is Outcome.Success) {
                    val existing = (positionsState.value as Outcome.Success<List<PositionData>>).data.orEmpty().find {
                        it.positionId == newPosMapped.positionId
                    }
                    // Example: with positions [A, B], an event for B goes to replacePosition,
                    // while an event for C produces [A, B, C].
                    if (existing != null) {
                        repository.replacePosition(newPosMapped.positionId, newPosMapped)
                    } else {
                        val positions = (positionsState.value as Outcome.Success<List<PositionData>>).data.orEmpty() +
                            listOf(newPosMapped)
                        positionsState.update { Outcome.Success(positions) }
                    }
                }
            }

            is SocketEvent.ClosePosition -> {
                val closedPosId = event.data.positionId
                val positionsState = repository.positionsState
                if (positionsState.value is Outcome.Success) {
                    val remainingPositions = (positionsState.value as Outcome.Success<List<PositionData>>).data.orEmpty()
                        .filter { it.positionId != closedPosId }
                    positionsState.update { Outcome.Success(remainingPositions) }
                }
            }

            is SocketEvent.UpdatePosition -> {
                val updatedPosition = event.data
                // Unlike the other position events, this branch does not check that the position
                // state holds Success first.
                repository.replacePosition(updatedPosition.positionId, updatedPosition.toModel())
            }

            is SocketEvent.OrderFailed -> {
                val alert = PositionAlertData(
                    title = "Order Failed",
                    description = event.data.symbol + " order failed.",
                    type = ResultSeverity.ERROR
                )
                // Every alert branch builds a titled message with a severity and hands it to
                // launchPositionUpdate.
                repository.launchPositionUpdate(alert)
            }

            is SocketEvent.LiquidationAlert -> {
                val alert = PositionAlertData(
                    title = "Position Liquidated!",
                    description = "Your " + event.data.contractPair + " position has been closed to prevent further losses.",
                    type = ResultSeverity.WARNING
                )
                repository.launchPositionUpdate(alert)
            }

            is SocketEvent.MarginAlert -> {
                val alert = PositionAlertData(
                    title = "Low Margin",
                    description = event.data.symbol + " running on low margin.",
                    type = ResultSeverity.WARNING
                )
                repository.launchPositionUpdate(alert)
            }

            is SocketEvent.OrderFilled -> {
                val alert = PositionAlertData(
                    title = "Order Filled",
                    description = event.data.symbol + " order filled successfully.",
                    type = ResultSeverity.SUCCESS
                )
                repository.launchPositionUpdate(alert)
            }

            is SocketEvent.OrderPartiallyFilled -> {
                val alert = PositionAlertData(
                    title = "Order Partially Filled",
                    description = event.data.symbol + " order filled partially.",
                    type = ResultSeverity.SUCCESS
                )
                repository.launchPositionUpdate(alert)
            }

            else -> Unit
        }

        // This refresh also runs for events that fall into the else branch.
        repository.onRefresh()
    }
}
