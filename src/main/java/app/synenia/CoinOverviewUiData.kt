/*
 * Display values for one held coin, with code and decimals.
 */
package app.synenia

data class CoinOverviewUiData(
    val coinName: String, val iconUrl: String, val quantity: Double, val decimalPlacement: Int,
    val coinCode: String
)
