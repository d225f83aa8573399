/*
 * Pairs trade data with a list of new coin pairs.
 */
package jalterel.data

data class QtTradeData(
    val newCoins: List<TrendingPairData>,
    val trade: TradeData
)
