/*
 * Groups unrealised and realised profit and loss, margin ratio and margin with a currency and
 * three precision values.
 */
package app.checkout

data class PnlData(
    val unrealisedPnl: Double,
    val unrealisedPnlPercent: Double,
    val realisedPnl: Double,
    val marginRatio: Double,
    val margin: Double,
    val currency: String,
    val coinPrecision: Int,
    val pricePrecision: Int,
    val fiatPrecision: Int
)
