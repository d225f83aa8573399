package app.extra.model

/** The user's trade-fee tier details: the current level, the fee process text, 30-day volume and the fee levels. */
data class TradeFeeModel(
    val customerLevel: String,
    val feeProcessTitle: String,
    val feeProcessDescription: String,
    val tradeValue30Days: Double,
    val feeList: List<FeeItem>,
) {
    data class FeeItem(
        val level: Int,
        val levelName: String,
        val makerFee: String,
        val takerFee: String,
        val minTradeValue: Double,
        val sortOrder: Int,
    )
}
