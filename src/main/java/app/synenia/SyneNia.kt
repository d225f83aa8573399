/*
 * Describes a pack for display; tier and expiryTime may be null, and coins are composition
 * entries.
 */
package app.synenia

data class SyneNia(
    val packDescription: String,
    val packName : String,
    val tier : MyPackUiData?,
    val rewardLevel: String,
    val rewardMessage: String,
    val decimalIndex : Int,
    val expiryTime: Long?,
    val minimumAmount: Double,
    val quoteCurrency: String,
    val coinsList: List<CoinCompositionUiData>
)
