/*
 * Immutable record of one currency's trending figures: buy and sell rates, 24-hour comparison,
 * trade value and volume.
 */
package app.jalterel

data class QtTrendingData(
    val currencyCode: String,
    val currencyName: String,
    val isNew: Boolean,
    val messageText: String,
    val percentDiff: Double,
    val buyRate: Double,
    val sellRate: Double,
    val sequence: Int,
    val tradeRateBefore24Hours: Double,
    val tradeValue: Double,
    val volume: Double
)
