/*
 * Declares the data source for futures positions, open orders, linked orders, paginated histories
 * and position alerts. Positions and open orders live in mutable state flows that callers observe.
 * The refresh functions return nothing and update those flows. Linked orders and single positions
 * are read per order id as flows. Order, transaction and trade histories are one-shot suspend
 * calls paged by a nullable cursor and a limit.
 */
package future.repository

import app.core.Outcome
import app.core.ResultOutcome
import account.data.OpenOrderData
import account.data.PositionAlertData
import account.data.PositionData
import account.data.LinkedOrderData
import account.data.FOrderHistoryData
import account.data.PaginationData
import account.data.FTradeHistoryData
import account.data.FTransactionHistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface FPositionRepo {

    fun addListener(listener: () -> Unit)

    /**
     * Despite its name, this state holds the list of open positions, with a String error type.
     */
    fun getOrdersFlow(): MutableStateFlow<Outcome<String, List<PositionData>>>

    suspend fun refreshOpenPositions(refresh: Boolean)

    /** The take-profit and stop-loss orders linked to orderId. */
    fun getLinkedOrders(orderId: String): Flow<Outcome<String, List<LinkedOrderData>>>

    fun getPositionsFlow(orderId: String): Flow<Outcome<String, PositionData>>

    /**
     * Returns nothing; results are published through the flow from getPairsState.
     */
    suspend fun refreshOpenOrders(refresh: Boolean)

    /**
     * Despite its name, this state holds the open orders that refreshOpenOrders publishes.
     */
    fun getPairsState(): MutableStateFlow<Outcome<String, List<OpenOrderData>>>

    suspend fun getOrderHistory(cursor: Long?, limit: Int): ResultOutcome<String, PaginationData<FOrderHistoryData>>

    suspend fun getTransactionHistory(cursor: Long?, limit: Int): ResultOutcome<String, PaginationData<FTransactionHistoryData>>

    suspend fun getTradeHistory(cursor: Long?, limit: Int): ResultOutcome<String, PaginationData<FTradeHistoryData>>

    fun getEventFlow(): Flow<PositionAlertData>
}
