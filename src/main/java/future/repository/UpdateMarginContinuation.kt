/*
 * Adds or removes margin on a position, depending on isAdd, and emits either the resulting locked
 * balance or an error message into the collector. Both endpoints take the same request of position
 * id and amount. Unlike the linked-orders fetch, a successful call is not checked for its status
 * code.
 */
package future.repository

import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import app.core.orZeroDouble
import logging.LogLevel
import logging.Logger3 as Logger
import result.ApiResult
import future.response.FMarginUpdateEntity
import future.network.FutureApi
import future.network.FutureError
import future.network.FutureSuccess
import future.request.FMarginRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FOrderRepoImpl.emitMarginUpdate(
    api: FutureApi,
    logger: Logger,
    collector: FlowCollector<Outcome<String, Double>>,
    isAdd: Boolean,
    positionId: String,
    amount: Double
) {
    val request = FMarginRequest(positionId, amount)
    // When isAdd is true the request goes to addMargin; otherwise it goes to removeMargin.
    when (val result = if (isAdd) {
        api.addMargin(request)
    } else {
        api.removeMargin(request)
    }) {
        is ApiResult.ApiResultSuccess<*> -> {
            val success = result.data as FutureSuccess<*>
            val tag = logger.tag
            if (logger.config.minLevel <= LogLevel.Error) {
                logger.log(LogLevel.Error, tag, "Update Margin : Success", null)
            }
            // A null body or a null lockedBalance is emitted as a success of 0.0.
            val entity = success.body as FMarginUpdateEntity?
            val lockedBalance = entity?.lockedBalance.orZeroDouble()
            collector.emitSuccess(lockedBalance)
        }

        is ApiResult.ApiResultFailure<*> -> {
            val error = result.data as FutureError<*>
            val message = "Update Margin : Failed - $error"
            val tag = logger.tag
            if (logger.config.minLevel <= LogLevel.Error) {
                logger.log(LogLevel.Error, tag, message, null)
            }
            // Only the first error message is used; an empty list falls back to the default
            // message.
            val errorMessage = error.errorMessages.firstOrNull().orDefaultErrorMessage()
            collector.emitError(errorMessage)
        }
    }
}
