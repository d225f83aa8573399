/*
 * Display values for one coin in a pack's composition list.
 */
package app.synenia

data class CoinCompositionUiData(
    val coinImageUrl: String,
    val coinName: String,
    val profitPercentage: Double,
    val composition: Double,
    val decimalPlaces: Int
)
