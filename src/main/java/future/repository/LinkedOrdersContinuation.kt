/*
 * Fetches the orders linked to one order id and emits exactly one outcome into the given
 * collector. A successful call with status 200 emits the mapped list. A successful call with any
 * other status emits an error built from the response description. A failed call emits its first
 * error message. Each path also writes a log entry when the logger's minimum level allows Error.
 */
package future.repository

import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import app.core.orZeroDouble
import app.core.toEpochMillis
import logging.LogLevel
import logging.Logger3 as Logger
import result.ApiResult
import account.data.LinkedOrderData
import app.futures.enums.OrderKind
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.futures.enums.OrderSource
import app.futures.enums.OrderStatus
import app.futures.enums.SimpleExecutionType
import future.network.FutureApi
import future.network.FutureError
import future.network.FutureSuccess
import app.order.FLinkedOrderEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FPositionRepoImpl.emitLinkedOrders(
    orderId: String,
    collector: FlowCollector<Outcome<String, List<LinkedOrderData>>>,
    api: FutureApi,
    logger: Logger
) {

    when (val result = api.getLinkedOrders(orderId)) {
        is ApiResult.ApiResultSuccess<*> -> {
            // The cast assumes success data is a FutureSuccess; any other type throws
            // ClassCastException here.
            val response = result.data as FutureSuccess<*>
            if (response.statusCode == 200) {
                val tag = logger.tag
                if (logger.config.minLevel <= LogLevel.Error) {
                    logger.log(LogLevel.Error, tag, "Get Linked Orders : Success", null)
                }
                // Missing strings become empty and missing numbers become zero. Each enum field
                // goes through valueOf, so a null or unknown value, for example a null side turned
                // into "", throws IllegalArgumentException out of this function instead of
                // emitting an error. A null body yields an empty list.
                val linkedOrders = response.body as List<FLinkedOrderEntity>?
                val orders = linkedOrders?.map { src ->
                    LinkedOrderData(
                        clientOrderId = src.clientOrderId ?: "",
                        time = src.time.toEpochMillis(),
                        symbol = src.symbol ?: "",
                        contractType = src.contractType ?: "",
                        type = SimpleExecutionType.valueOf(src.type ?: ""),
                        side = OrderSide.valueOf(src.side ?: ""),
                        price = src.price.orZeroDouble(),
                        orderAmount = src.orderAmount.orZeroDouble(),
                        filledAmount = src.filledAmount.orZeroDouble(),
                        linkId = src.linkId ?: "",
                        subType = OrderLegType.valueOf(src.subType ?: ""),
                        linkType = OrderKind.valueOf(src.linkType ?: ""),
                        placeType = OrderSource.valueOf(src.placeType ?: ""),
                        takeProfitPrice = src.takeProfitPrice.orZeroDouble(),
                        stopLossPrice = src.stopLossPrice.orZeroDouble(),
                        status = OrderStatus.valueOf(src.status ?: "")
                    )
                } ?: emptyList()
                collector.emitSuccess(orders)
            } else {
                val message = "Get Linked Orders : Failed - $response"
                val tag = logger.tag
                if (logger.config.minLevel <= LogLevel.Error) {
                    logger.log(LogLevel.Error, tag, message, null)
                }
                // For a non-200 status the user-facing text comes from the response description,
                // with the default error message as fallback.
                val errorMessage = response.description.orDefaultErrorMessage()
                collector.emitError(errorMessage)
            }
        }

        is ApiResult.ApiResultFailure<*> -> {
            val error = result.data as FutureError<*>
            val message = "Get Linked Orders : Failed - $error"
            val tag = logger.tag
            if (logger.config.minLevel <= LogLevel.Error) {
                logger.log(LogLevel.Error, tag, message, null)
            }
            // Only the first error message is shown; an empty list falls back to the default
            // message.
            val errorMessage = error.errorMessages.firstOrNull().orDefaultErrorMessage()
            collector.emitError(errorMessage)
        }
    }
}
