/*
 * Declares the order operations: refreshing per-pair leverage, placing, updating and cancelling
 * orders, changing leverage and adjusting margin. The flow methods yield an Outcome holding either
 * an error string or a Boolean. refreshContractLeverage instead suspends and returns one
 * ResultOutcome. getLeverageState exposes a mutable map from pair id to an Int and a flag.
 */
package future.repository

import app.core.ResultOutcome
import app.core.Outcome
import future.request.FPlaceOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface FOrderRepo {

    suspend fun refreshContractLeverage(): ResultOutcome<String, Boolean>

    fun placeOrUpdateOrder(request: FPlaceOrderRequest): Flow<Outcome<String, Boolean>>

    fun updateLeverage(leverage: Int, pairId: String): Flow<Outcome<String, Boolean>>

    fun cancelOpenOrder(orderId: String): Flow<Outcome<String, Boolean>>

    /** Adds margin to the position (isIncrease) or removes it; the flow ends with the result. */
    fun adjustMargin(positionId: String, amount: Double, isIncrease: Boolean): Flow<Outcome<String, Boolean>>

    fun updateOrder(
        orderId: String,
        updateAmount: Double,
        isMargin: Boolean
    ): Flow<Outcome<String, Boolean>>

    fun getLeverageState(): MutableStateFlow<Map<String, Pair<Int, Boolean>>>
}
