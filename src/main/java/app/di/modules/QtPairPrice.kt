/*
 * Immutable value of buy price, sell price and percentage, with data-class equality.
 */
package app.di.modules

data class QtPairPrice(
    val buyPrice: Double,
    val sellPrice: Double,
    val percentage: Double
)
