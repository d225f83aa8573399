/*
 * Holds a trade pair's id, code, names, icon, current price and percent difference.
 */
package jalterel.data

data class TrendingPairData(
  val baseCurrencyName: String,
  val currencyFullName: String,
  val tradePairId: Long,
  val icon: String,
  val currentPrice: Double,
  val percentDiff: Double,
  val tradePairCode: String
)
