/*
 * Records one buy or sell order of a pack, with its gross and net amounts and each fee and tax
 * amount with its percent rate.
 */
package app.crypto.model

data class PackHistoryData(
    val orderId : Long,
    val isCoinDiListed : Boolean,
    val feePercent: Double,
    val fees: Double,
    val gst: Double,
    val gstPercent: Double,
    val grossAmount: Double,
    val packName: String,
    val netAmount: Double,
    val quoteCurrency: String,
    val isBuy:Boolean,
    val tds: Double,
    val tdsPercent: Double,
    val transactionDate: Long,
    val deListCoinData : DeListCoinData?
) {
    /**
     * Describes a delisted coin by name, code, icon, quantity and decimal places.
     */
    data class DeListCoinData (
        val coinName : String,
        val coinCode : String,
        val coinIconUrl : String,
        val quantity : Double,
        val decimalPlacement : Int
    )
}
