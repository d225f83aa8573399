/*
 * Summarizes one owned pack: coin pairs, invested versus current value, profit or loss, and quote
 * currency.
 */
package app.crypto.model

data class MyPackData(
    val packId: Long,
    val coins: List<Pair<String,String>>,
    val currentValue: Double,
    val packName: String,
    val investedValue: Double,
    val investmentDate: String,
    val pnlAmountValue: Double,
    val pnlPercent: Double,
    val quoteCurrency: String
)
