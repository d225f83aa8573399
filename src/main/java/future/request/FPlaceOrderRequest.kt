package future.request

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so decoding accepts payloads that omit them.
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
)
