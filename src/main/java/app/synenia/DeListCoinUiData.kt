/*
 * Display values for a coin row, including amount, quantity and decimals.
 */
package app.synenia

data class DeListCoinUiData(
    val iconUrl: String,
    val coinName: String,
    val coinCode: String,
    val amount: Double,
    val quantity: Double,
    val decimalIndex : Int,
)
