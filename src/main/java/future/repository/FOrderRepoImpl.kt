/*
 * Implements FOrderRepo on top of FutureApi. refreshContractLeverage suspends, fetches all pair
 * leverages and stores them in leverageState, which getLeverageState hands to callers. Each of the
 * other methods wraps one API call in safeFlow, logs the result, and emits true on success or an
 * error message taken from the response. Placing an order, updating one and adjusting margin
 * accept any ApiResultSuccess, while updateLeverage and cancelOpenOrder also check the status
 * code.
 */
package future.repository

import result.ApiResult
import app.core.ResultOutcome
import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import app.core.orZeroInt
import app.core.safeFlow
import app.core.Logging
import future.network.FutureApi
import future.request.FPlaceOrderRequest
import future.request.FMarginRequest
import future.response.PairLeverageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FOrderRepoImpl(private val api: FutureApi) : FOrderRepo {

    private val logger = Logging.getLogger("FOrderRepo")

    /**
     * Keyed by pair id. Each value holds the leverage (0 when absent) and whether marginType
     * equals 0. It starts empty, and within this class only refreshContractLeverage replaces it.
     */
    private val leverageState = MutableStateFlow<Map<String, Pair<Int,Boolean>>>(emptyMap())

    /**
     * Returns the backing MutableStateFlow itself, so collectors see each refresh and callers can
     * also assign to it.
     */
    override fun getLeverageState(): MutableStateFlow<Map<String, Pair<Int, Boolean>>> {
        return leverageState
    }

    override suspend fun refreshContractLeverage(): ResultOutcome<String, Boolean> {
        // This is not wrapped in safeFlow: it runs in the caller's coroutine and returns a single
        // outcome. A success result with a null body still counts as an error, with description as
        // the message.
        return when (val res = api.pairLeverages()) {
            is ApiResult.ApiResultSuccess -> {
                val data = res.data
                if (data.body != null) {
                    logger.d { "Refresh Contract Leverage : Success" }

                    // Example: an entry with a null pairId, leverage 20 and marginType 0 becomes
                    // "" -> (20, true). A null leverages list gives an empty map. Duplicate pair
                    // ids keep the last entry, as associateBy does.
                    leverageState.value = (data.body as PairLeverageResponse).leverages?.associateBy(
                        { it.pairId.orEmpty() },
                        { Pair(it.leverage.orZeroInt(), (it.marginType != null && it.marginType == 0))})
                            ?: emptyMap()
                    ResultOutcome.SuccessOutcome(true)
                } else {
                    logger.e { "Refresh Contract Leverage : Failed - $data" }
                    ResultOutcome.ErrorOutcome(data.description.orDefaultErrorMessage())
                }
            }
            is ApiResult.ApiResultFailure -> {
                val data = res.data
                logger.e { "Refresh Contract Leverage : Failed - $data" }
                // first() throws when errorMessages is empty; every failure branch in this class
                // reads the message this way.
                ResultOutcome.ErrorOutcome(data.errorMessages.first().orDefaultErrorMessage())
            }
        }
    }

    override fun placeOrUpdateOrder(request: FPlaceOrderRequest): Flow<Outcome<String, Boolean>> {
        // Any ApiResult.ApiResultSuccess counts as placed, whatever its status code.
        return safeFlow {
            when (val res = api.placeOrder(request)) {
                is ApiResult.ApiResultSuccess -> {
                    logger.e { "Place Order : Success" }
                    emitSuccess(true)
                }
                is ApiResult.ApiResultFailure -> {
                    val data = res.data
                    logger.e { "Place Order : Failed - $data" }
                    emitError(data.errorMessages.first().orDefaultErrorMessage())
                }
            }
        }
    }

    override fun updateLeverage(
        leverage: Int,
        pairId: String
    ): Flow<Outcome<String, Boolean>> {
        return safeFlow {
            when (val res = api.updateUserLeverage(leverage, pairId)) {
                is ApiResult.ApiResultSuccess -> {
                    val data = res.data
                    // 200 and 201 count as success. Any other code inside an ApiResultSuccess
                    // emits description as the error.
                    when (data.statusCode) {
                        200, 201 -> {
                            logger.e { "Update Leverage : Success" }
                            emitSuccess(true)
                        }
                        else -> {
                            logger.e { "Update Leverage : Failed - $data" }
                            emitError(data.description.orDefaultErrorMessage())
                        }
                    }
                }
                is ApiResult.ApiResultFailure -> {
                    val data = res.data
                    logger.e { "Update Leverage : Failed - $data" }
                    emitError(data.errorMessages.first().orDefaultErrorMessage())
                }
            }
        }
    }

    override fun adjustMargin(positionId: String, amount: Double, isIncrease: Boolean): Flow<Outcome<String, Boolean>> {
        return safeFlow {
            val request = FMarginRequest(positionId, amount)
            // isIncrease picks addMargin or removeMargin. Both receive the same FMarginRequest of
            // positionId and amount, and their results are handled identically.
            when (val res = if (isIncrease) api.addMargin(request) else api.removeMargin(request)) {
                is ApiResult.ApiResultSuccess -> {
                    logger.e { "Adjust Margin : Success" }
                    emitSuccess(true)
                }
                is ApiResult.ApiResultFailure -> {
                    val data = res.data
                    logger.e { "Adjust Margin : Failed - $data" }
                    emitError(data.errorMessages.first().orDefaultErrorMessage())
                }
            }
        }
    }

    override fun updateOrder(
        orderId: String,
        updateAmount: Double,
        isMargin: Boolean
    ): Flow<Outcome<String, Boolean>> {
        return safeFlow {
            // Like placing an order, any ApiResult.ApiResultSuccess counts, with no status check.
            when (val res = api.updateOrder(orderId, updateAmount, isMargin)) {
                is ApiResult.ApiResultSuccess -> {
                    logger.e { "Update Order : Success" }
                    emitSuccess(true)
                }
                is ApiResult.ApiResultFailure -> {
                    val data = res.data
                    logger.e { "Update Order : Failed - $data" }
                    emitError(data.errorMessages.first().orDefaultErrorMessage())
                }
            }
        }
    }

    override fun cancelOpenOrder(orderId: String): Flow<Outcome<String, Boolean>> {
        return safeFlow {
            when (val res = api.cancelOrder(orderId)) {
                is ApiResult.ApiResultSuccess -> {
                    val data = res.data
                    // Unlike updateLeverage, only 200 counts here; 201 or any other code emits
                    // description as the error.
                    when (data.statusCode) {
                        200 -> {
                            logger.e { "Cancel Order : Success" }
                            emitSuccess(true)
                        }
                        else -> {
                            logger.e { "Cancel Order : Failed - $data" }
                            emitError(data.description.orDefaultErrorMessage())
                        }
                    }
                }
                is ApiResult.ApiResultFailure -> {
                    val data = res.data
                    logger.e { "Cancel Order : Failed - $data" }
                    emitError(data.errorMessages.first().orDefaultErrorMessage())
                }
            }
        }
    }
}
