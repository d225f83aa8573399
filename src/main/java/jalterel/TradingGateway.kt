package jalteRel

import Wl.a0_2
import Wl.f0_2
import Wl.h_2
import Wl.u_2
import Wl.v_2
import app.core.Outcome
import app.crypto.model.FeeTdsData
import app.di.modules.PriceListener

interface TradingGateway {
    fun connect()

    fun disconnect()

    fun subscribe(listener: PriceListener)

    /**
     * The returned fee rows are the feeData shape that FeeCalculator.calculate and tierRate take.
     */
    fun fetchFeeSchedule(side: OrderSide, type: OrderType): h_2<Outcome<String, List<FeeTdsData>>>

    fun setCredentials(accessKey: String, secretKey: String)

    fun getAccount(): a0_2

    fun placeOrder(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double,
        isMarketOrder: Boolean,
        isTdsGstActive: Boolean
    ): v_2

    fun estimateBuy(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double
    ): u_2

    fun estimateSell(
        side: OrderSide,
        pricePerUnit: Double,
        amountInr: Double,
        orderQuantity: Double
    ): u_2

    fun estimateOrder(
        side: OrderSide,
        amount: Double,
        byQuantity: Boolean
    ) : f0_2
}
