/*
 * Declares what a trading backend offers to callers: connection control, price listener
 * subscription, fee schedule retrieval, credential setup, account lookup, and order estimation and
 * placement, all returned as flows. The quote state is a StateFlow, so a new collector gets the
 * latest QuotePairInfo at once.
 */
package jalteRel

import com.ralrevik.core.db.objects.ZInstantCoin
import app.core.Outcome
import app.crypto.model.FeeTdsData
import app.di.modules.PriceListener
import jalterel.data.QtTradeError
import jalterel.data.QtTradeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface TradingGateway {
    val state: StateFlow<QuotePairInfo>

    fun connect()

    fun disconnect()

    fun subscribe(listener: PriceListener)

    /**
     * Emits an Outcome holding either a String error or the FeeTdsData list that
     * FeeCalculator.calculate takes as feeData.
     */
    fun fetchFeeSchedule(side: OrderSide, type: OrderType): Flow<Outcome<String, List<FeeTdsData>>>

    fun setCredentials(accessKey: String, secretKey: String)

    /** The stored instant coin of the pair last given to setCredentials, and its updates. */
    fun getAccount(): Flow<ZInstantCoin?>

    /**
     * This method returns Flow<Any?>, as do estimateBuy, executeOrder and estimateOrder, so
     * collectors must check the type of each emitted value themselves.
     */
    fun placeOrder(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double,
        isMarketOrder: Boolean,
        isTdsGstActive: Boolean
    ): Flow<Any?>

    fun estimateBuy(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double
    ): Flow<Any?>

    fun executeOrder(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double
    ): Flow<Any?>

    /** Places a market order for the pair last given to setCredentials and emits its trade result. */
    fun executeMarketOrder(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double
    ): Flow<Outcome<QtTradeError, QtTradeResult>>

    fun estimateOrder(
        side: OrderSide,
        amount: Double,
        byQuantity: Boolean
    ) : Flow<Any?>
}
