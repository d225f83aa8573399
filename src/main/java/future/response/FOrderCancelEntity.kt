package future.response

import kotlinx.serialization.Serializable

/**
 * 撤单返回结果
 */
@Serializable
data class FOrderCancelEntity(
    val clientOrderId: String? = null,
    val orderId: Int? = null,
    val status: String? = null,
    val success: Boolean? = null
)
