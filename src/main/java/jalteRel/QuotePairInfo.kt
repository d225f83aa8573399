/*
 * Holds the screen state for one trading pair: overall loading and error, a separately loading
 * balance, optional prices and optional pair details.
 */
package jalteRel

/**
 * A default instance reads as loading, with no pricing or info yet and a balance that is not
 * loading.
 */
data class QuotePairInfo(
    val errorMessage: String? = null,
    val balance: BalanceInfo = BalanceInfo(),
    val pricing: PairPricing? = null,
    val info: PairInfo? = null,
    val isLoading: Boolean = true,
    val syncCoinInProgress: Boolean = false,
) {
    /**
     * The balance has its own loading and error fields, so it can load or fail apart from the pair
     * state.
     */
    data class BalanceInfo(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val fiatBalance: Double? = null,
        val coinQuantity: Double? = null,
    )

    /**
     * Has no defaults, so buy price, sell price and percentage must be given together.
     */
    data class PairPricing(
        val buyPrice: Double,
        val sellPrice: Double,
        val percentage: Double,
    )

    data class PairInfo(
        val pairId: Long,
        val tradePairName: String,
        val coinCode: String,
        val quoteCurrency: String,
        val coinFullName: String,
        val isCryptoToCrypto: Boolean,
        val isOTCTradeEnabled: Boolean,
        val coinImageUrl: String,
        val fiatDisplayDecimalPlaces: Int,
        val cryptoDisplayDecimalPlaces: Int,
        val minimumTradeAmount: Double,
        val maximumTradeAmount: Double,
        val minSellQuantity: Double,
        val minCircuitLimit: Double,
        val maxCircuitLimit: Double,
        val isLimitEnabled: Boolean,
    )
}
