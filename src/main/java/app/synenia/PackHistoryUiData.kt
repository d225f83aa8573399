/*
 * Holds one pack trade for display: direction, gross amount, optional TDS values, fee, GST, trade
 * and final amounts, currency and optional delisted-coin details.
 */
package app.synenia

data class PackHistoryUiData(
    val id: Long,
    val packName: String,
    val dateTime: Long,
    val isBought: Boolean,

    val amount: Double,
    val tdsPercentage: Double?,
    val tdsAmount: Double?,

    val feePercentage: Double,
    val feeAmount: Double,

    val tradeAmount: Double,
    val gstAmount: Double,
    val gstPercent: Double,

    val finalAmount: Double,

    val quoteCurrency: String,

    val deListCoinData: DeListCoinUiData?
)
