/*
 * Holds entry, mark and liq prices with a currency and two precision values.
 */
package app.checkout

data class PriceData(
    val entryPrice: Double,
    val markPrice: Double,
    val liqPrice: Double,
    val currency: String,
    val coinPrecision: Int,
    val pricePrecision: Int
)
