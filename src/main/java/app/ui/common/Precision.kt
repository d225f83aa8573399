/*
 * Groups precision values for quantities, prices and fiat amounts.
 */
package app.ui.common

data class Precision(
    val qtyPrecision: Int,
    val pricePrecision: Int,
    val fiatPrecision: Int
)
