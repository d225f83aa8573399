/*
 * One coin's share within a pack; quantity, amount and display decimals fall back to defaults.
 */
package app.crypto.model

data class CoinCompositionData(
    val coinCode: String,
    val composition: Double,
    val coinIconUrl: String,
    val coinName: String,
    val percentDiff: Double,
    val originalQuantity: Double,
    val quantity: Double = 0.0,
    val amount: Double = 0.0,
    val displayDecimal: Int = 2
)
