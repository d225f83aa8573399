/*
 * Carries whether the buy/sell screen runs in buy mode.
 */
package app.buysell

data class BuySellConfig(
    val isBuy: Boolean
)
