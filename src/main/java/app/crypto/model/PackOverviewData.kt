/*
 * Bundles a pack's name, quote currency, value totals and coin composition.
 */
package app.crypto.model

data class PackOverviewData(
    val packName: String,
    val quoteCurrency: String,
    val totalValue: MyPackValueData,
    val coins: List<CoinCompositionData>
)
