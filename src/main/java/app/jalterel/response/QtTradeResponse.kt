package app.jalterel.response

import kotlinx.serialization.Serializable

/**
 * The body of a placed quick-trade order: the executed trade (or, on status 126, the fresh buy and
 * sell rates) and the trending coins to suggest next. Missing keys decode as null.
 */
@Serializable
data class QtTradeResponse(
    val trade: Trade? = null,
    val trendingCoins: List<TrendingCoin>? = null
) {
    @Serializable
    data class Trade(
        val orderId: Long? = null,
        val price: Double? = null,
        val qty: Double? = null,
        val tradeValue: Double? = null,
        val fees: Double? = null,
        val tdsValue: Double? = null,
        val totalAmount: Double? = null,
        val buyRate: Double? = null,
        val sellRate: Double? = null
    )

    @Serializable
    data class TrendingCoin(
        val baseCurrencyName: String? = null,
        val currencyFullName: String? = null,
        val tradePairId: Long? = null,
        val icon: String? = null,
        val currentPrice: Double? = null,
        val priceChange: Double? = null,
        val tradePairCode: String? = null
    )
}
