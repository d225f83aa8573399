/*
 * Instant order result where every field except totalAmount is nullable, so only totalAmount must
 * be given.
 */
package ralrevik.application.data.remote.apimanager.responses

import java.math.BigDecimal

data class ReturnInstantPlaceOrderResponse(
    val buyRate: BigDecimal?,
    val sellRate: BigDecimal?,
    val orderId: Int?,
    val price: BigDecimal?,
    val qty: BigDecimal?,
    val tradeValue: BigDecimal?,
    val totalAmount: BigDecimal
)
