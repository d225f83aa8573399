/*
 * Serializable order-placement body that carries side and order type as plain strings, with a
 * companion factory that builds the position-bound form from typed enums.
 */
package future.request

import app.futures.enums.ExecutionType
import app.futures.enums.OrderSide
import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so callers building a plain order can leave out the
 * position, price and stop-loss or take-profit levels.
 */
@Serializable
data class FPlaceOrderRequest(
    val quantity: Double,
    val side: String,
    val pair: String,
    val orderType: String,
    val leverage: Int,
    val positionId: String? = null,
    val price: Double? = null,
    val formType: String,
    val stopLossPrice: Double? = null,
    val takeProfitPrice: Double? = null,
) {
    /**
     * The factory turns OrderSide and ExecutionType into strings with .name, sends triggerPrice as
     * stopLossPrice and price as takeProfitPrice, and leaves the top-level price null.
     */
    companion object {
        /** Order placed from a position's TP/SL sheet (formType "POSITION", as ActionCallback sends). */
        fun forPosition(
            quantity: Double, side: OrderSide, pairId: String, orderType: ExecutionType, leverage: Int,
            positionId: String, triggerPrice: Double?, price: Double?
        ) = FPlaceOrderRequest(
            quantity, side.name, pairId, orderType.name, leverage, positionId,
            formType = "POSITION", stopLossPrice = triggerPrice, takeProfitPrice = price
        )
    }
}
