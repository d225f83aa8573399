/*
 * Groups current, invested and profit-or-loss figures in one quote currency.
 */
package app.crypto.model

data class MyPackValueData(
    val currentValue: Double,
    val investedValue : Double,
    val pnlValue: Double,
    val pnlPercentage: Double,
    val quoteCurrency : String
)
