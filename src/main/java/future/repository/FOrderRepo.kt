package future.repository

import app.core.ResultOutcome
import future.request.FPlaceOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface FOrderRepo {

    /**
     * This suspends and returns one result rather than a Flow, so callers await it directly.
     */
    suspend fun refreshContractLeverage(): ResultOutcome<String, Boolean>

    fun placeOrUpdateOrder(request: FPlaceOrderRequest): Flow<ResultOutcome<String, Boolean>>

    fun updateLeverage(leverage: Int, pairId: String): Flow<ResultOutcome<String, Boolean>>

    fun cancelOpenOrder(orderId: String): Flow<ResultOutcome<String, Boolean>>

    fun updateOrder(
        orderId: String,
        updateAmount: Double,
        isMargin: Boolean
    ): Flow<ResultOutcome<String, Boolean>>

    /**
     * The map is keyed by pair id and holds the leverage and whether marginType was 0. It is
     * returned mutable, so callers can write to it.
     */
    fun getLeverageState(): MutableStateFlow<Map<String, Pair<Int, Boolean>>>
}
