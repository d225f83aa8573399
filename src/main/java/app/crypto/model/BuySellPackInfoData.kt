/*
 * Immutable settings for buying or selling a pack: currency, amount limits and coins.
 */
package app.crypto.model

data class BuySellPackInfoData(
    val packName: String,
    val quoteCurrency: String,
    val minAmount: Double,
    val maxAmount: Double,
    val coins: List<CoinCompositionData>
)
