package app.format

import app.util.formatAmount

/** Money amounts as the amount screens show them. */
object MoneyUnit {
    /** The amount with the given number of decimals. */
    fun formatCurrencyAmount(amount: Double, decimals: Int): String = formatAmount(amount, decimals)
}
