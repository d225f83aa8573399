package coachmarks

import kotlinx.serialization.Serializable

/** The trade fees API body (api/v1/tradefees/{pair}): the user's fee tier and the fee levels. */
@Serializable
data class TradeFeeResponse(
    val customerLevel: String? = null,
    val feeProcessTitle: String? = null,
    val feeProcessDescription: String? = null,
    val tradeValue30Days: Double? = null,
    val feeList: List<FeeItemResponse?>? = null
) {
    @Serializable
    data class FeeItemResponse(
        val level: Int? = null,
        val levelName: String? = null,
        val makerFee: String? = null,
        val takerFee: String? = null,
        val minTradeValue: Double? = null,
        val sortOrder: Int? = null
    )
}
